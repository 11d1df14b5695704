/*
 * Turns user moves of the movie or episode seek bar into player seeks, reading progress as a
 * percentage of the duration.
 */
package app.ui;

import android.widget.SeekBar;

import com.vellaria.tv.player_movies;
import com.vellaria.tv.player_series;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** Seek bar of the movie (0) and episode (1) players: a user move seeks to that percentage. */
public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object player;
    public final int mode;

    public PlayerSeekBarListener(Object player, int mode) {
        this.player = player;
        this.mode = mode;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any mode other than 0 is taken as the episode player.
        SimpleExoPlayer c = mode == 0 ? ((player_movies) player).playerController : ((player_series) player).playerController;
        // Only user moves seek, so progress set from code does not seek back. The long
        // multiplication runs first: at 600000 ms and 25 the seek goes to 150000 ms. A missing
        // player or an unknown duration ignores the move.
        if (fromUser && c != null && c.getDuration() > 0) c.seekTo(c.getDuration() * progress / 100);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
