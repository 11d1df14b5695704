/*
 * Handles the controls of the series player screen, with the mode choosing the action. The actions
 * are seeking back or forward 30 seconds, play/pause, next or previous episode, a mute toggle,
 * handing the stream to a web cast player or a player chooser, showing the episodes panel,
 * toggling the overlays, or closing. Every action works on shared state of the player_series
 * activity, so instances with different modes act on the same screen. Mode 4 and any unlisted mode
 * both release the player and finish the activity, but only the unlisted ones vibrate first.
 */
package app.ui;

import android.media.AudioManager;
import android.view.View;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.R;
import com.vellaria.tv.player_series;

public final class PlayerControlListener implements View.OnClickListener {

    public final int mode;
    public final player_series player;

    public PlayerControlListener(player_series activity, int mode) {
        this.mode = mode;
        this.player = activity;
    }

    @Override
    public void onClick(View v) {
        player_series ps = player;
        switch (mode) {
            case 0:
                AppUtils.vibrate(ps);
                if (ps.playerController != null) {
                    long pos = ps.playerController.getCurrentPosition();
                    // The target is clamped at zero; for example, at 12000 ms it seeks to 0 rather
                    // than -18000.
                    ps.playerController.seekTo(Math.max(0, pos - 30000));
                }
                break;

            case 1:
                AppUtils.vibrate(ps);
                if (ps.playerController != null) {
                    long pos = ps.playerController.getCurrentPosition();
                    long dur = ps.playerController.getDuration();
                    // When the duration is positive the target is capped at it; for example,
                    // position 590000 with duration 600000 seeks to 600000. With no positive
                    // duration the jump is not capped.
                    ps.playerController.seekTo(dur > 0 ? Math.min(dur, pos + 30000) : pos + 30000);
                }
                break;

            case 2:
                AppUtils.vibrate(ps);
                if (ps.playerController != null) {
                    // The icon shows what the next press will do: the play icon while paused and
                    // the pause icon while playing.
                    if (ps.playerController.isPlaying()) {
                        ps.playerController.setPlayWhenReady(false);
                        ps.playPauseButton.setImageResource(R.drawable.m_play);
                    } else {
                        ps.playerController.setPlayWhenReady(true);
                        ps.playPauseButton.setImageResource(R.drawable.m_pause);
                    }
                }
                break;

            case 3:
                AppUtils.vibrate(ps);
                // The neighbouring index is passed on as is, and this listener does not check it
                // against the number of episodes.
                ps.playEpisode(ps.currentEpisode + 1);
                break;

            case 4:
                ps.releasePlayer();
                ps.finish();
                break;

            case 5:
                AppUtils.vibrate(ps);
                ps.playEpisode(ps.currentEpisode - 1);
                break;

            case 6:
                AppUtils.vibrate(ps);
                if (ps.audioManager != null) {
                    if (ps.muted) {
                        // With a negative savedVolume, unmuting sets the music stream to its
                        // maximum level instead of a saved one.
                        if (ps.savedVolume >= 0) {
                            ps.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ps.savedVolume, 0);
                        } else {
                            ps.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                ps.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                        }
                        ps.audioButton.setImageResource(R.drawable.volume_up);
                    } else {
                        // The current level is saved before muting so that the next press can
                        // restore it.
                        ps.savedVolume = ps.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        ps.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                        ps.audioButton.setImageResource(R.drawable.volume_off);
                    }
                    // muted flips only inside the AudioManager check, so without a manager the
                    // button changes nothing.
                    ps.muted = !ps.muted;
                }
                break;

            case 7:
                AppUtils.playInWebCastPlayer(ps, ps.streamUrl);
                break;

            case 8:
                AppUtils.openVideoPlayerChooser(ps, ps.streamUrl);
                break;

            case 9:
                AppUtils.vibrate(ps);
                ps.showEpisodesPanel();
                break;

            case 10:
                // A tap first closes an open episodes panel, and only when no panel is open does
                // it fade the header and bottom bars in or out.
                if (ps.episodesVisible) {
                    ps.hideEpisodesPanel();
                } else if (ps.controlsVisible[0]) {
                    AppUtils.fadeOut(ps.headerLayout);
                    AppUtils.fadeOut(ps.bottomLayout);
                    ps.controlsVisible[0] = !ps.controlsVisible[0];
                } else {
                    AppUtils.fadeIn(ps.headerLayout);
                    AppUtils.fadeIn(ps.bottomLayout);
                    ps.controlsVisible[0] = !ps.controlsVisible[0];
                }
                break;

            default:
                AppUtils.vibrate(ps);
                ps.releasePlayer();
                ps.finish();
                break;
        }
    }
}
