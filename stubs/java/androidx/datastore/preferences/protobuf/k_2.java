// Stand-in for ExoPlayer's RTSP playback exception: an IOException naming the failed stream.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public class k_2 extends IOException {
    public k_2(String message, Throwable cause) {
        super(message, cause);
    }
}
