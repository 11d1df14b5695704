// Stand-in for a suspending transform: a Kotlin (value, continuation) -> result function.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface SuspendFunction extends Function2<Object, Continuation<Object>, Object> {
}
