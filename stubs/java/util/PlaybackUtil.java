// Stand-in for ExoPlayer's Util: time unit conversion and clamping.
package util;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlaybackUtil {
    public static long usToMs(long timeUs) {
        // ExoPlayer's version also passes TIME_END_OF_SOURCE through unchanged.
        return timeUs == SimpleExoPlayer.TIME_UNSET ? timeUs : timeUs / 1000;
    }

    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
