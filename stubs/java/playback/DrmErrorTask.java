// Stand-in for ExoPlayer's posted DRM error event for a resolved period.
package playback;

import android.util.Pair;

import app.util.DispatchHolder;

public class DrmErrorTask implements Runnable {
    public final DispatchHolder source;
    public final Pair period;
    public final Exception error;
    public final int kind;

    public DrmErrorTask(DispatchHolder source, Pair period, Exception error, int kind) {
        this.source = source;
        this.period = period;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
