// Stand-in for ExoPlayer RtspMediaPeriod: its loaders, seek positions, retry state and errors.
package rtsp;

import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;

public class StreamingPeriod {
    public final ArrayList trackLoaders = new ArrayList();
    public final ArrayList loadInfos = new ArrayList();
    public ClientRef clientRef;
    public Handler handler;
    public LoadProgress progress;
    public int bindRetries;
    public boolean hasRetried;
    public boolean prepared;
    public boolean restartPending;
    public IOException playbackError;
    public IOException preparationError;
    public long requestedSeekUs = -9223372036854775807L;
    public long seekTargetUs = -9223372036854775807L;
    public long resumePositionUs = -9223372036854775807L;
    public long bufferedBytes;

    public static void retry(StreamingPeriod period) {
        period.hasRetried = true;
    }

    public boolean isSeekPending() {
        return seekTargetUs != -9223372036854775807L;
    }

    public long loadedBytes() {
        return bufferedBytes;
    }

    /**
     * Only records the position, while ExoPlayer's period also seeks its loaders and session
     * client.
     */
    public void seekTo(long positionUs) {
        seekTargetUs = positionUs;
        requestedSeekUs = positionUs;
    }
}
