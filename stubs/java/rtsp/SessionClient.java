// Stand-in for ExoPlayer RtspClient: restarting the session.
package rtsp;

public class SessionClient {
    public boolean active;

    public void restart() {
        active = true;
    }
}
