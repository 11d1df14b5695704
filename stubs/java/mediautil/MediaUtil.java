// Stand-in for the media util clamp.
package mediautil;

public final class MediaUtil {
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
