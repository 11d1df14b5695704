package app.ui;

import android.view.View;

import com.vellaria.tv.player_series;

/** Episode panel jobs: 0 (panel shown) scrolls to and focuses the playing episode, 1 (panel hidden) hides it and returns the focus. */
public final class SeriesProgressRunnable implements Runnable {
    public final player_series player;
    public final int mode;

    public SeriesProgressRunnable(player_series player, int mode) {
        this.player = player;
        this.mode = mode;
    }

    @Override
    public void run() {
        player_series p = player;
        if (mode == 0) {
            // The list scrolls first so the playing episode's row can be attached before it is
            // looked up.
            p.episodesRecycler.scrollToPosition(p.currentEpisode);
            View row = p.episodesRecycler.getChildAt(p.currentEpisode);
            // If no child is at that index, focus stays where it is.
            if (row != null) row.requestFocus();
        } else {
            p.episodesPanel.setVisibility(View.GONE);
            // Focus goes back to the seek bar once the panel is gone.
            p.seekBar.requestFocus();
        }
    }
}
