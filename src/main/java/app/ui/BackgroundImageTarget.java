/*
 * A Glide target that sets a loaded drawable as the background of a static layout on one of two
 * category screens. Mode 0 uses the movies screen, and any other value uses the series screen.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.vellaria.tv.MoviesCatFull;
import com.vellaria.tv.SeriesCatFull;

import com.bumptech.glide.request.target.CustomTarget;

public final class BackgroundImageTarget extends CustomTarget {

    public final int mode;

    public BackgroundImageTarget(int mode) {
        this.mode = mode;
    }

    private void showError(Drawable d) {
    }

    private void showPlaceholder(Drawable d) {
    }

    @Override
    public void onLoadStarted(Drawable d) {
        switch (mode) {
            case 0:
            case 1:
        }
    }

    @Override
    public void onResourceReady(Object result) {
        switch (mode) {
            case 0:
                // The result is cast to Drawable, so the request must load a Drawable, and the
                // static linearBack must be assigned by the time it arrives.
                Drawable drawable = (Drawable) result;
                MoviesCatFull.linearBack.setBackground(drawable);
                return;
            default:
                Drawable drawable2 = (Drawable) result;
                SeriesCatFull.linearBack.setBackground(drawable2);
                return;
        }
    }
}
