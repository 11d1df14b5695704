// Stand-in for ExoPlayer's posted period event (created, released, upstream discarded) for a resolved period.
package playback;

import android.util.Pair;

import app.util.DispatchHolder;

public class PeriodEventTask implements Runnable {
    public final DispatchHolder source;
    public final Pair period;
    public final int kind;

    public PeriodEventTask(DispatchHolder source, Pair period, int kind) {
        this.source = source;
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
