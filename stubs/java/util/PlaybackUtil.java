// Stand-in for ExoPlayer's Util: time unit conversion and clamping.
package util;

public class PlaybackUtil {
    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L ? timeUs : timeUs / 1000;
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
