// Stand-in for ExoPlayer's MediaItem: the URI to play.
package playback;

import android.net.Uri;

public class MediaEntry {
    public final Uri uri;

    private MediaEntry(Uri uri) {
        this.uri = uri;
    }

    public static MediaEntry fromUri(Uri uri) {
        return new MediaEntry(uri);
    }
}
