// Stand-in for ExoPlayer RtpExtractor: its first timestamp and sequence until a packet is read.
package rtsp;

public class PacketExtractor {
    public boolean firstPacketRead;
    public long firstTimestamp;
    public int firstSequence;
}
