// Stand-in for ExoPlayer's timeline uid base.
package playback;

public final class TimelineIds {
    public static final int BASE = 0;
}
