// Stand-in for kotlinx CoroutineExceptionHandler's handleCoroutineException: hands the error to the thread's handler.
package scheduling;

import context.EmptyContext;

public final class MovieItem {
    public static void handleException(Throwable exception, EmptyContext context) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
