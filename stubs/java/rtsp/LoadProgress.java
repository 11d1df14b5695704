// Stand-in for the RTSP period's load status.
package rtsp;

public class LoadProgress {
    public int status;
}
