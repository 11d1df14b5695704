// Stand-in for the video frame release helper: the display's vsync timing.
package video;

public class FrameReleaseHelper {
    public long vsyncDurationNs;
    public long vsyncOffsetNs;
}
