// Stand-in for ExoPlayer's internal player (ExoPlayerImpl): the buffered position and playback info the app's ticker reads.
package playback;

public class PlayerCore {
    public final PlaybackInfo playbackInfo = new PlaybackInfo();
    private final PlayerController player;

    PlayerCore(PlayerController player) {
        this.player = player;
    }

    public void verifyApplicationThread() {
        player.verifyThread();
    }

    public boolean isPlayingAd() {
        return false;
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getContentBufferedPosition() {
        long ms = player.bufferedPosition();
        playbackInfo.bufferedPositionUs = ms == PlayerController.TIME_UNSET ? ms : ms * 1000;
        return ms;
    }
}
