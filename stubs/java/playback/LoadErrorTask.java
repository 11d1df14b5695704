// Stand-in for ExoPlayer's posted load-error event for a resolved period.
package playback;

import android.util.Pair;

import app.util.DispatchHolder;

import java.io.IOException;

import source.LoadData;
import source.LoadInfo;

public class LoadErrorTask implements Runnable {
    public final DispatchHolder source;
    public final Pair period;
    public final LoadInfo loadInfo;
    public final LoadData loadData;
    public final IOException error;
    public final boolean wasCanceled;
    public final int kind;

    public LoadErrorTask(DispatchHolder source, Pair period, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled, int kind) {
        this.source = source;
        this.period = period;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    /**
     * Empty, so no listener's onLoadError runs, unlike ExoPlayer's posted event.
     */
    @Override
    public void run() {
    }
}
