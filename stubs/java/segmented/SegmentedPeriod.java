// Stand-in for ExoPlayer HlsMediaPeriod: its sample wrappers, pending preparations, track groups and callback.
package segmented;

import source.LoadingSource;
import source.StreamGroups;

public abstract class SegmentedPeriod implements LoadingSource {
    public PeriodListener callback;
    public int pendingPrepareCount;
    public StreamGroups trackGroups;
    public SampleWrapper[] wrappers;
}
