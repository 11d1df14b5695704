/*
 * Handles both buttons of the series screen in one class, with mode choosing the action.
 */
package app.ui;

import android.view.View;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.SeriesCatFull;

/** Buttons of the series screen: 0 back, 1 opens the search field with the keyboard. */
public final class SeriesCatClickListener implements View.OnClickListener {
    public final SeriesCatFull activity;
    public final int mode;

    public SeriesCatClickListener(SeriesCatFull activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            activity.finish();
            return;
        }
        // Any mode other than 0 opens search. The field is shown before requestFocus because a
        // hidden view cannot take focus, then the keyboard opens on it.
        activity.searchInput.setVisibility(View.VISIBLE);
        activity.searchInput.requestFocus();
        AppUtils.showKeyboard(activity.searchInput);
    }
}
