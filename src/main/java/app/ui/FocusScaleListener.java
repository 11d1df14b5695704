/*
 * Gives focused views a raised look: on focus they scale to 1.06 over 140 ms, turn fully opaque,
 * rise to 8 dp elevation and restart the activity's hide timer; on losing focus they return to
 * scale 1, alpha 0.92 and zero elevation.
 */
package app.ui;

import android.view.View;

import com.vellaria.tv.MovieDetailsActivity;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    public final MovieDetailsActivity activity;

    public FocusScaleListener(MovieDetailsActivity movieDetailsActivity) {
        this.activity = movieDetailsActivity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.animate().scaleX(1.06f).scaleY(1.06f).setDuration(140).start();
            view.setAlpha(1.0f);
            MovieDetailsActivity movieDetailsActivity = this.activity;
            view.setElevation((float) movieDetailsActivity.dpToPx(8));
            movieDetailsActivity.resetHideTimer();
            return;
        }
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(140).start();
        view.setAlpha(0.92f);
        view.setElevation(0.0f);
    }
}
