/*
 * Each movie player button gets its own instance, with mode choosing the action. All actions work
 * on fields of the shared player_movies instance, such as playerController, controlsVisible, muted
 * and savedVolume, which keep state across clicks. Most actions give haptic feedback first through
 * AppUtils.vibrate.
 */
package app.ui;

import android.media.AudioManager;
import android.view.View;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.R;
import com.vellaria.tv.player_movies;

/**
 * Buttons of the movie player: 0 back, 1 cast, 2 show/hide the controls, 3 exit, 4 -30 s, 5 +30 s,
 * 6 play/pause, 7 mute, 8 external player.
 */
public final class MoviesControlListener implements View.OnClickListener {
    public final player_movies player;
    public final int mode;

    public MoviesControlListener(player_movies player, int mode) {
        this.player = player;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        player_movies p = player;
        switch (mode) {
            case 0:
            case 3:
                AppUtils.vibrate(p);
                // The player is released before the activity finishes.
                p.releasePlayer();
                p.finish();
                break;
            case 1:
                AppUtils.playInWebCastPlayer(p, p.streamUrl);
                break;
            case 2:
                // controlsVisible is a one-element array. The fade direction follows its current
                // value, and the flag flips only afterwards.
                if (p.controlsVisible[0]) {
                    AppUtils.fadeOut(p.headerLayout);
                    AppUtils.fadeOut(p.bottomLayout);
                } else {
                    AppUtils.fadeIn(p.headerLayout);
                    AppUtils.fadeIn(p.bottomLayout);
                }
                p.controlsVisible[0] = !p.controlsVisible[0];
                break;
            case 4:
            case 5:
                AppUtils.vibrate(p);
                if (p.playerController != null) {
                    // The target is clamped to the stream. At 10 s, -30 s gives -20 s and seeks to
                    // 0; when the duration is not positive (unknown), only the lower bound
                    // applies.
                    long pos = p.playerController.getCurrentPosition() + (mode == 4 ? -30000 : 30000);
                    long dur = p.playerController.getDuration();
                    p.playerController.seekTo(Math.max(0, dur > 0 ? Math.min(dur, pos) : pos));
                }
                break;
            case 6:
                AppUtils.vibrate(p);
                if (p.playerController != null) {
                    // Play state is read before toggling. A playing movie is paused and shows the
                    // play icon; a paused one resumes and shows the pause icon.
                    boolean playing = p.playerController.isPlaying();
                    p.playerController.setPlayWhenReady(!playing);
                    p.playPauseButton.setImageResource(playing ? R.drawable.m_play : R.drawable.m_pause);
                }
                break;
            case 7:
                AppUtils.vibrate(p);
                // Muting saves the current volume and sets it to 0. Unmuting restores the saved
                // volume, or the stream maximum when savedVolume is negative.
                if (p.muted) {
                    p.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, p.savedVolume >= 0 ? p.savedVolume
                            : p.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                    p.audioButton.setImageResource(R.drawable.volume_up);
                } else {
                    p.savedVolume = p.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    p.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    p.audioButton.setImageResource(R.drawable.volume_off);
                }
                p.muted = !p.muted;
                break;
            default:
                // Mode 8 and any other value hand the stream URL to an external player chooser.
                AppUtils.openVideoPlayerChooser(p, p.streamUrl);
        }
    }
}
