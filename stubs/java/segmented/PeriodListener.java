// Stand-in for ExoPlayer MediaPeriod.Callback as this period calls it.
package segmented;

public interface PeriodListener {
    void onPrepared(SegmentedPeriod period);

    void onContinueLoadingRequested(SegmentedPeriod period);
}
