// Stand-in for ExoPlayer's RTSP UDP-transport-unsupported exception.
package rtsp;

import androidx.datastore.preferences.protobuf.k_2;

public class TransportMismatch extends k_2 {
    public TransportMismatch(String message) {
        super(message, null);
    }
}
