/*
 * Handles both buttons of the movies screen in one class, with mode choosing the action.
 */
package app.ui;

import android.view.View;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.MoviesCatFull;

/** Buttons of the movies screen: 0 back, 1 opens the search field with the keyboard. */
public final class CatFullClickListener implements View.OnClickListener {
    public final MoviesCatFull activity;
    public final int mode;

    public CatFullClickListener(MoviesCatFull activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            activity.finish();
            return;
        }
        // Any mode other than 0 opens search. The field is made visible first because a hidden
        // view cannot take focus, and the keyboard is shown once it has focus.
        activity.searchInput.setVisibility(View.VISIBLE);
        activity.searchInput.requestFocus();
        AppUtils.showKeyboard(activity.searchInput);
    }
}
