// Stand-in for ExoPlayer RtspTrackTiming: a track's URI, RTP timestamp and sequence number.
package rtsp;

import android.net.Uri;

public class TrackTiming {
    public Uri uri;
    public long rtpTimestamp;
    public int sequenceNumber;
}
