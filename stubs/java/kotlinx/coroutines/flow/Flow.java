// Stand-in for kotlinx Flow: collected into a collector (a suspend function).
package kotlinx.coroutines.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Flow {
    Object collect(FlowCollector collector, Continuation<? super Unit> continuation);
}
