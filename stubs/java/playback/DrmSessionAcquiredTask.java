// Stand-in for ExoPlayer's posted DRM-session-acquired event for a resolved period.
package playback;

import android.util.Pair;

import app.util.DispatchHolder;

public class DrmSessionAcquiredTask implements Runnable {
    public final DispatchHolder source;
    public final Pair period;
    public final int state;
    public final int kind;

    public DrmSessionAcquiredTask(DispatchHolder source, Pair period, int state, int kind) {
        this.source = source;
        this.period = period;
        this.state = state;
        this.kind = kind;
    }

    /**
     * Notifies no listener, unlike ExoPlayer's posted DRM event.
     */
    @Override
    public void run() {
    }
}
