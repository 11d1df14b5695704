// Stand-in for a stream seeker: reads toward a seek target and builds the seek map.
package seeker;

import extractor.InputReader;
import extractor.SeekMapping;

public interface StreamSeeker {
    long getBufferedDurationUs(InputReader input);

    SeekMapping createClock();

    void setRetryDelay(long position);
}
