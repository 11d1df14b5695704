/*
 * Restyles an episode row when its focus changes. A focused row gets a stronger background, red
 * for the current episode, and grows by 2% over 120 ms. On losing focus it returns to the colours
 * EpisodeAdapter binds and to normal scale.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

public final class EpisodeFocusListener implements View.OnFocusChangeListener {
    public final EpisodeAdapter adapter;
    public final int position;

    public EpisodeFocusListener(EpisodeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EpisodeAdapter episodeAdapter = this.adapter;
        // Read at each focus change rather than at bind time, so a change to currentEpisode since
        // the bind is picked up.
        int currentEpisode = episodeAdapter.player.currentEpisode;
        if (hasFocus) {
            if (this.position == currentEpisode) {
                view.setBackgroundColor(Color.parseColor("#CCF11D2A"));
            } else {
                view.setBackgroundColor(Color.parseColor("#66333333"));
            }
            view.animate().scaleX(1.02F).scaleY(1.02F).setDuration(120L).start();
        } else {
            if (position == currentEpisode) {
                view.setBackgroundColor(Color.parseColor("#AAE50914"));
            } else {
                view.setBackgroundColor(Color.parseColor("#19000000"));
            }
            view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(120L).start();
        }
    }
}
