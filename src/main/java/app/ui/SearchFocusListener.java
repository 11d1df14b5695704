package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.AppUtils;

/** Focus listener of the movies (2) and series (3) search fields: the keyboard follows the field's focus. */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object screen;

    public SearchFocusListener(int mode, Object screen) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus hides the keyboard for this view's window. The keyboard shows again on each
        // focus gain.
        if (hasFocus) AppUtils.showKeyboard(v);
        else ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
