// Stand-in for ExoPlayer's PlaybackInfo: the playing and loading period ids and the buffered position.
package com.google.android.exoplayer2;

public class PlaybackInfo {
    public Object periodId = "0";
    public Object loadingMediaPeriodId = "0";
    public long bufferedPositionUs = SimpleExoPlayer.TIME_UNSET;
}
