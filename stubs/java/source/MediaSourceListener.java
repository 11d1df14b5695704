// Stand-in for ExoPlayer MediaSourceEventListener.
package source;

import java.io.IOException;

/**
 * Callbacks are abstract here, while ExoPlayer's listener gives each an empty default.
 */
public interface MediaSourceListener {
    void onLoadStarted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData);

    void onLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData);

    void onLoadRetried(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData);

    void onLoadError(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled);

    void onUpstreamChanged(int windowIndex, PeriodId periodId, LoadData loadData);

    void onDownstreamChanged(int windowIndex, PeriodId periodId, LoadData loadData);
}
