/*
 * Mirrors the movie player's state on the player_movies screen. The three loading views show only
 * while buffering, and an error replaces them with its message in loadingStatus.
 */
package app.ui;

import android.view.View;

import com.vellaria.tv.R;
import com.vellaria.tv.player_movies;

import com.google.android.exoplayer2.Player;

/** Movie player events: loading views while buffering, hidden when ready, play icon at the end, the error in the status text. */
public final class MoviesPlayerListener implements Player.Listener {
    public final player_movies player;

    public MoviesPlayerListener(player_movies player) {
        this.player = player;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        player_movies p = player;
        int loading = state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE;
        p.loadingText.setVisibility(loading);
        p.loadingStatus.setVisibility(loading);
        p.loadingProgress.setVisibility(loading);
        // playerReady is only ever set to true here, never cleared. Ended playback resets the icon
        // to play.
        if (state == Player.STATE_READY) p.playerReady = true;
        if (state == Player.STATE_ENDED) p.playPauseButton.setImageResource(R.drawable.m_play);
    }

    @Override
    public void onPlayerError(Exception error) {
        // Progress and loading text are hidden, while loadingStatus stays visible to carry the
        // error message.
        player.loadingProgress.setVisibility(View.GONE);
        player.loadingText.setVisibility(View.GONE);
        player.loadingStatus.setText("Error: " + error.getMessage());
        player.loadingStatus.setVisibility(View.VISIBLE);
    }
}
