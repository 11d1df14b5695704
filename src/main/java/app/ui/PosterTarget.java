/*
 * Glide target that takes a loaded poster drawable and fades it, starting from the held
 * placeholder, into the background of a static backdrop view. Mode 0 uses
 * MoviesCatFull.linearBack, and any other mode uses SeriesCatFull.linearBack. If that view is null
 * the result is dropped, and a cleared load leaves the background unchanged.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import com.vellaria.tv.MoviesCatFull;
import com.vellaria.tv.SeriesCatFull;

import com.bumptech.glide.request.target.CustomTarget;

public final class PosterTarget extends CustomTarget {
    public final int mode;
    public final ColorDrawable placeholder;

    public PosterTarget(ColorDrawable drawable, int mode) {
        this.mode = mode;
        this.placeholder = drawable;
    }

    private final void setErrorDrawable(Drawable d) {
    }

    private final void setPlaceholder(Drawable d) {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Every mode returns at once, so clearing a load keeps whatever background is already set.
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public final void onResourceReady(Object resource) {
        switch (this.mode) {
            case 0:
                // Layer 0 is the placeholder and layer 1 the loaded drawable. startTransition(500)
                // cross-fades from the first to the second over 500 ms.
                Drawable[] layers = {this.placeholder, (Drawable) resource};
                TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
                View view = MoviesCatFull.linearBack;
                // linearBack is a static field and can be null. In that case nothing is shown.
                if (view != null) {
                    view.setBackground(transitionDrawable);
                    transitionDrawable.startTransition(500);
                    return;
                }
                return;
            default:
                Drawable[] layers2 = {this.placeholder, (Drawable) resource};
                TransitionDrawable transitionDrawable2 = new TransitionDrawable(layers2);
                View view2 = SeriesCatFull.linearBack;
                if (view2 != null) {
                    view2.setBackground(transitionDrawable2);
                    transitionDrawable2.startTransition(500);
                    return;
                }
                return;
        }
    }
}
