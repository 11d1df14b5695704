// Stand-in for ExoPlayer RtspMediaPeriod.RtspLoaderWrapper: its load info, output and state.
package rtsp;

import extractor.SampleSink;

public class TrackLoader {
    public LoadInfo info;
    public SampleSink output;
    public boolean canceled;
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
