// Stand-in for a posted audio renderer event: the dispatcher, the error and the event kind.
package player.audio;

import app.util.DispatchHolder;

public final class DispatchTask implements Runnable {
    public final DispatchHolder dispatcher;
    public final Exception error;
    public final int kind;

    public DispatchTask(DispatchHolder dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        android.util.Log.w("AudioRendererEvent", "Event " + kind, error);
    }
}
