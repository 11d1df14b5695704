/*
 * Holds a movie card's poster and title views; MediaAdapter fills both fields right after
 * constructing it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MediaViewHolder extends ViewHolder {
    public ImageView poster;
    public TextView title;

    public MediaViewHolder(View view){
        super(view);
    }
}
