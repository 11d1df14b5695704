// Stand-in for ExoPlayer's posted load event (started, completed, retried) for a resolved period.
package playback;

import android.util.Pair;

import app.util.DispatchHolder;

import source.LoadData;
import source.LoadInfo;

public class LoadEventTask implements Runnable {
    public final DispatchHolder source;
    public final Pair period;
    public final LoadInfo loadInfo;
    public final LoadData loadData;
    public final int kind;

    public LoadEventTask(DispatchHolder source, Pair period, LoadInfo loadInfo, LoadData loadData, int kind) {
        this.source = source;
        this.period = period;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.kind = kind;
    }

    /**
     * Tells no listener of the load, unlike ExoPlayer's posted event.
     */
    @Override
    public void run() {
    }
}
