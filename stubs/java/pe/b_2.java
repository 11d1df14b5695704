// Stand-in for kotlinx Flow: collected into a collector (a suspend function).
package pe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface b_2 {
    Object b(c_2 collector, Continuation<? super Unit> continuation);
}
