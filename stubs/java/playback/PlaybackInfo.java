// Stand-in for ExoPlayer's PlaybackInfo: the playing and loading period ids and the buffered position.
package playback;

public class PlaybackInfo {
    public Object periodId = "0";
    public Object loadingPeriodId = "0";
    public long bufferedPositionUs = PlayerController.TIME_UNSET;
}
