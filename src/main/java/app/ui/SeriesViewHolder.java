package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/** Holder for series cards; poster and title are filled in by MediaAdapter after inflation. */
public final class SeriesViewHolder extends ViewHolder {
    public ImageView poster;
    public TextView title;

    /**
     * Both fields stay null until they are assigned after inflation.
     */
    public SeriesViewHolder(View view) {
        super(view);
    }
}
