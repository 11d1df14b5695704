// Stand-in for ExoPlayer RtpDataLoadable: the track spec, its payload extractor and the next start position.
package rtsp;

import loading.LoadTask;

public class RtpLoadable implements LoadTask {
    public TrackSpec spec;
    public PacketExtractor extractor;
    public long nextStartUs;
    public long nextTimestamp;
}
