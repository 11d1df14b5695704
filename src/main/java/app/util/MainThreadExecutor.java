/*
 * Runs commands by posting them to a Handler. The no-argument constructor binds the main looper
 * and ignores whether a post succeeded. A supplied Handler selects mode 1, which rejects null
 * commands and failed posts.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Handler handler;

    public MainThreadExecutor() {
        this.mode = 0;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public MainThreadExecutor(Handler handler) {
        this.mode = 1;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                {
                    this.handler.post(command);
                    return;
                }
            default:
                {
                    // getClass throws NullPointerException for a null command before anything is
                    // posted.
                    command.getClass();
                    Handler handler = this.handler;
                    // Handler.post returns false when its looper is quitting; that is turned into
                    // the RejectedExecutionException that the Executor contract allows.
                    if (!handler.post(command)) {
                        throw new RejectedExecutionException(handler + " is shutting down");
                    }
                    return;
                }
        }
    }
}
