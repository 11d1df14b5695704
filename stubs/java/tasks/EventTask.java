// Stand-in for ExoPlayer's posted renderer event (decoder counters or video size).
package tasks;

import app.util.DispatchHolder;

public class EventTask implements Runnable {
    public final int kind;
    public final DispatchHolder source;
    public final Object value;

    public EventTask(int kind, DispatchHolder source, Object value) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    /**
     * Does nothing, unlike ExoPlayer's posted event, which calls the listener.
     */
    @Override
    public void run() {
    }
}
