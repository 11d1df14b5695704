/*
 * Holds an episode row's root view plus its title and subtitle TextViews, which EpisodeAdapter
 * assigns after construction.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class EpisodeViewHolder extends ViewHolder {
    public TextView titleView;
    public TextView subtitleView;

    public EpisodeViewHolder(View view) {
        super(view);
    }
}
