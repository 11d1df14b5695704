// Stand-in for ExoPlayer OggSeeker: reads toward a seek target, builds the seek map and starts a seek.
package seeker;

import extractor.ExtractorInput;
import extractor.SeekIndex;

public interface StreamSeeker {
    long read(ExtractorInput input);

    SeekIndex createSeekMap();

    void startSeek(long position);
}
