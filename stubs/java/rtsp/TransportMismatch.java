// Stand-in for ExoPlayer's RTSP UDP-transport-unsupported exception.
package rtsp;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException;

public class TransportMismatch extends RtspPlaybackException {
    public TransportMismatch(String message) {
        super(message, null);
    }
}
