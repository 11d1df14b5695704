// Stand-in for ExoPlayer RtspMediaTrack: the track's URI.
package rtsp;

import android.net.Uri;

public class TrackSpec {
    public Uri uri;
}
