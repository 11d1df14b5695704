package listeners;

import android.view.View;

import app.ui.EpisodeAdapter;

/** Row click of the episode list (mode 1): plays that episode and closes the panel. */
public final class PositionClickListener implements View.OnClickListener {
    public final EpisodeAdapter adapter;
    public final int position;
    public final int mode;

    public PositionClickListener(EpisodeAdapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // position is fixed when the listener is made, so it must belong to the row it is set on.
        adapter.player.playEpisode(position);
        adapter.player.hideEpisodesPanel();
    }
}
