package app.ui;

import android.view.View;

import com.vellaria.tv.player;
import com.vellaria.tv.player_series;

import com.google.android.exoplayer2.Player;

/**
 * Player events: 0 (live) hides the loading views when ready, 1 (live) shows no signal on an
 * error or an ended stream, 2 (episodes) hides loading when ready and moves to the next episode at
 * the end.
 */
public final class PlayerEventHandler implements Player.Listener {
    /**
     * The type of activity depends on mode: player for 0 and 1, player_series for 2.
     */
    public final Object activity;
    public final int mode;

    public PlayerEventHandler(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (mode == 0 && state == Player.STATE_READY) {
            player p = (player) activity;
            // A stream that played once gets one restart on a later failure (player.handleNoSignal).
            p.state = "1";
            p.no_signal.setVisibility(View.GONE);
            p.streamStatus.setVisibility(View.GONE);
            p.status.setVisibility(View.GONE);
            p.progressBar.setVisibility(View.GONE);
        } else if (mode == 1 && state == Player.STATE_ENDED) {
            // Only mode 1 reacts to an ended stream. Mode 0 ignores it.
            player.handleNoSignal((player) activity);
        } else if (mode == 2) {
            player_series p = (player_series) activity;
            if (state == Player.STATE_READY) {
                p.playerReady = true;
                p.loadingText.setVisibility(View.GONE);
                p.statusText.setVisibility(View.GONE);
                p.loadingProgress.setVisibility(View.GONE);
            } else if (state == Player.STATE_ENDED && !p.episodeChanging && p.currentEpisode < p.episodes.length() - 1) {
                // The episodeChanging flag keeps a repeated ended event from starting a second
                // switch. The last episode (index length - 1) starts nothing. For example, with 10
                // episodes, index 9 stops.
                p.episodeChanging = true;
                p.playEpisode(p.currentEpisode + 1);
            }
        }
    }

    @Override
    public void onPlayerError(Exception error) {
        // Mode 0 ignores errors.
        if (mode == 1) {
            player.handleNoSignal((player) activity);
        } else if (mode == 2) {
            player_series p = (player_series) activity;
            p.statusText.setText("Error: " + error.getMessage());
            p.loadingProgress.setVisibility(View.GONE);
        }
    }
}
