// Stand-in for ExoPlayer RtspMediaPeriod's RTP load info: its loadable.
package rtsp;

public class LoadInfo {
    public RtpLoadable loadable;
}
