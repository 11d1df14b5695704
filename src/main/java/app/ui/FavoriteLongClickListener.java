package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.d_2;

import lists.ListOwner;

public final class FavoriteLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final ListOwner adapter;
    public final Object item;
    public final ImageView imageView;

    public FavoriteLongClickListener(int mode, ImageView imageView, Object item, ListOwner adapter) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.imageView = imageView;
    }

    @Override
    public boolean onLongClick(View v) {
        PosterAdapter pa;
        switch (mode) {
            case 0:
                pa = (PosterAdapter) adapter;
                MovieItem mi = (MovieItem) item;
                try {
                    d_2.c0(v.getContext());
                    String movieId = mi.name;
                    boolean inFavorites = d_2.H(pa.context, movieId);
                    ImageView fav = this.imageView;
                    try {
                        if (inFavorites) {
                            d_2.U(pa.context, movieId);
                            fav.setVisibility(View.GONE);
                        } else {
                            d_2.j(pa.context, movieId, mi.id, mi.ext, mi.icon);
                            fav.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Exception ignored) {
                }
                return true;

            default:
                pa = (PosterAdapter) adapter;
                OfferPlan oi = (OfferPlan) item;
                try {
                    d_2.c0(v.getContext());
                    String seriesId = oi.name;
                    boolean inFavorites = d_2.J(pa.context, seriesId);
                    ImageView fav = this.imageView;
                    try {
                        if (inFavorites) {
                            d_2.V(pa.context, seriesId);
                            fav.setVisibility(View.GONE);
                        } else {
                            d_2.k(pa.context, seriesId, oi.icon, oi.id, oi.date);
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
