/*
 * Runs a two-argument suspend lambda over a StateMap in one of two modes, chosen by caseId. invoke
 * makes a fresh instance through create, which stores the argument in input, and starts it with
 * invokeSuspend. Mode 0 passes the input map to body and marks the returned map as frozen. Mode 1
 * gives body a copy of the input map and returns that copy. The state field records whether body
 * has already been called, so a resume after suspension takes the second branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

// SuspendLambda and throwOnFailure are internal to the standard library, hence the file-level suppression.
class ResumableAction(val body: (Any?, Continuation<Any?>) -> Any?, completion: Continuation<Any?>?, val caseId:Int):
    SuspendLambda(2, completion), SuspendFunction {

    /**
     * 0 until body has been called and 1 afterwards; any other value makes invokeSuspend throw.
     */
    var state = 0

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        // Each call works on a new instance, so state and input are never shared between runs;
        // Result.success(Unit) is the first resume value.
        return (create(p1 as StateMap, p2) as ResumableAction).invokeSuspend(Result.success(Unit))
    }

    /**
     * The StateMap given to create; in mode 1 it is replaced by the copy, so a later resume can
     * return that copy.
     */
    var input: Any? = null
    @Suppress("UNCHECKED_CAST")
    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {

        // Only caseId 0 is kept as it is; every other value becomes mode 1.
        return when(caseId) {
            0 -> ResumableAction(body, completion as Continuation<Any?>, 0).also { it.input = p1 }
            else ->  ResumableAction(body, completion as Continuation<Any?>, 1).also{it.input = p1}
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when(caseId) {
            0 -> {
                // After a suspension, the value body finally produced arrives here as result.
                var retVal: Any? = result.getOrNull()
                if (state == 0) {
                    result.throwOnFailure()
                    val params = input as StateMap
                    state = 1
                    // state is set before body runs, so a suspend followed by a resume lands in
                    // the state 1 branch.
                    retVal = body.invoke(params, this)
                    if (retVal === COROUTINE_SUSPENDED)
                        return retVal
                } else if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.throwOnFailure()
                }
                // The result must be a StateMap; its frozen holder is set to true before the map
                // is returned.
                val out = retVal as StateMap
                (out.frozen.value as AtomicBoolean).set(true)
                return out
            }
            else -> {
                return when(state) {
                    0 -> {
                        result.throwOnFailure()
                        val params = input as StateMap
                        // A new LinkedHashMap keeps the entry order, and writes to it do not reach
                        // params' map.
                        val newMap = LinkedHashMap(params.asMap())
                        val newEntry = StateMap(newMap, false)
                        this.input = newEntry
                        this.state = 1
                        val consumed = body(newEntry, this)
                        // Apart from a suspension signal, body's own return value is ignored; the
                        // copy is the result.
                        if (consumed === COROUTINE_SUSPENDED) consumed else newEntry
                    }
                    1 -> {
                        // After a suspension the saved copy is returned, and result is only
                        // checked for failure.
                        val previous = input as StateMap
                        result.throwOnFailure()
                        previous
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
