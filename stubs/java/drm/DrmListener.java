// Stand-in for ExoPlayer's DRM session and period event listener as forwarded here.
package drm;

import source.PeriodId;

public interface DrmListener {
    void onDrmSessionManagerError(int windowIndex, PeriodId periodId, Exception error);

    void onDrmSessionAcquired(int windowIndex, PeriodId periodId, int state);

    void onUpstreamDiscarded(int windowIndex, PeriodId periodId);

    void onMediaPeriodCreated(int windowIndex, PeriodId periodId);

    void onMediaPeriodReleased(int windowIndex, PeriodId periodId);
}
