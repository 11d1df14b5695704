/*
 * Toggles a movie (mode 0) or a series (any other mode) in the stored favorites on a long press.
 * It vibrates, asks AppUtils whether the id is already a favorite, and then either removes it and
 * hides the given marker, or adds it with its display fields and shows the marker. The adapter is
 * used only for its context, any exception is swallowed, and the press is always reported as
 * handled.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.AppUtils;

import androidx.recyclerview.widget.RecyclerView;

public final class FavoriteLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final ImageView imageView;

    public FavoriteLongClickListener(int mode, ImageView imageView, Object item, RecyclerView.Adapter adapter) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.imageView = imageView;
    }

    @Override
    public boolean onLongClick(View v) {
        MediaAdapter pa;
        switch (mode) {
            case 0:
                pa = (MediaAdapter) adapter;
                MovieItem mi = (MovieItem) item;
                try {
                    AppUtils.vibrate(v.getContext());
                    String movieId = mi.id;
                    // The stored state, not the marker's visibility, decides which way the toggle
                    // goes, so after any completed press the marker and storage agree.
                    boolean inFavorites = AppUtils.isFavoriteMovie(pa.context, movieId);
                    ImageView fav = this.imageView;
                    try {
                        if (inFavorites) {
                            AppUtils.removeFavoriteMovie(pa.context, movieId);
                            fav.setVisibility(View.GONE);
                        } else {
                            // The name, icon and extension are stored alongside the id; these are
                            // the same fields CategoryLoadCallback reads back to build a
                            // MovieItem.
                            AppUtils.addFavoriteMovie(pa.context, movieId, mi.name, mi.icon, mi.ext);
                            fav.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Exception ignored) {
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;

            default:
                pa = (MediaAdapter) adapter;
                SeriesItem oi = (SeriesItem) item;
                try {
                    AppUtils.vibrate(v.getContext());
                    String seriesId = oi.id;
                    boolean inFavorites = AppUtils.isFavoriteSeries(pa.context, seriesId);
                    ImageView fav = this.imageView;
                    try {
                        if (inFavorites) {
                            AppUtils.removeFavoriteSeries(pa.context, seriesId);
                            fav.setVisibility(View.GONE);
                        } else {
                            // Series are stored with their date in the slot where movies keep an
                            // extension.
                            AppUtils.addFavoriteSeries(pa.context, seriesId, oi.name, oi.icon, oi.date);
                            fav.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Exception ignored) {
                }
                return true;
        }
    }
}
