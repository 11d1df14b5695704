// Stand-in for kotlinx CoroutineExceptionHandler's handleCoroutineException: hands the error to the thread's handler.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineExceptionHandlerKt {
    /**
     * The context's own handler is skipped here, unlike kotlinx, which tries it first.
     */
    public static void handleCoroutineException(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
