// Stand-in for ExoPlayer's posted upstream/downstream format event for a resolved period.
package playback;

import android.util.Pair;

import app.util.DispatchHolder;

import source.LoadData;

public class MediaDataTask implements Runnable {
    public final DispatchHolder source;
    public final Pair period;
    public final LoadData loadData;
    public final int kind;

    public MediaDataTask(DispatchHolder source, Pair period, LoadData loadData, int kind) {
        this.source = source;
        this.period = period;
        this.loadData = loadData;
        this.kind = kind;
    }

    /**
     * Reports no format change, unlike ExoPlayer's posted event.
     */
    @Override
    public void run() {
    }
}
