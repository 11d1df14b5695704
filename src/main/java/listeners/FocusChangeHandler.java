package listeners;

import android.view.View;

import com.vellaria.tv.player;

/** Focus listener of the live player's search field (mode 5): losing focus closes the field. */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int mode;
    public final player player;

    public FocusChangeHandler(int mode, player player) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus acts. Showing the search button again lets the field be reopened.
        if (!hasFocus) {
            player.search.setVisibility(View.GONE);
            player.searchButton.setVisibility(View.VISIBLE);
        }
    }
}
