// Stand-in for ExoPlayer's internal player (ExoPlayerImpl): the buffered position and playback info the app's ticker reads.
package com.google.android.exoplayer2;

public class ExoPlayerImpl {
    public final PlaybackInfo playbackInfo = new PlaybackInfo();
    private final SimpleExoPlayer player;

    ExoPlayerImpl(SimpleExoPlayer player) {
        this.player = player;
    }

    public void verifyApplicationThread() {
        player.verifyApplicationThread();
    }

    public boolean isPlayingAd() {
        // Fixed false, where ExoPlayer reports ad playback.
        return false;
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getContentBufferedPosition() {
        long ms = player.bufferedPosition();
        playbackInfo.bufferedPositionUs = ms == SimpleExoPlayer.TIME_UNSET ? ms : ms * 1000;
        return ms;
    }
}
