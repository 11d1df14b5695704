// Stand-in for ExoPlayer HlsSampleStreamWrapper: its track groups once prepared.
package segmented;

import source.LoadingSource;
import source.StreamGroups;

public abstract class SampleWrapper implements LoadingSource {
    public StreamGroups groups;

    public void assertPrepared() {
        if (groups == null) {
            throw new IllegalStateException();
        }
    }
}
