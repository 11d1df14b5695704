package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.MoviesCatFull;
import com.vellaria.tv.SeriesCatFull;
import com.vellaria.tv.player;

/**
 * The keyboard's search action on a search field: 0 movies and 1 series hide the keyboard and move
 * to the results grid, 2 closes the live player's search field and moves to the channel list.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * The type of screen depends on mode: MoviesCatFull for 0, SeriesCatFull for 1 and player for
     * any other value. A mismatch fails with a ClassCastException.
     */
    public final Object screen;
    public final int mode;

    public EditorActionListener(Object screen, int mode) {
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action, the done action or an Enter key event is handled. Any other
        // action returns false, which leaves it to the text field, including when event is null.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE
                && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) return false;
        switch (mode) {
            case 0:
                AppUtils.hideKeyboard((MoviesCatFull) screen);
                ((MoviesCatFull) screen).recyclerView.requestFocus();
                break;
            case 1:
                AppUtils.hideKeyboard((SeriesCatFull) screen);
                ((SeriesCatFull) screen).recyclerView.requestFocus();
                break;
            default:
                player p = (player) screen;
                AppUtils.hideKeyboard(p);
                p.search.setVisibility(View.GONE);
                p.searchButton.setVisibility(View.VISIBLE);
                p.listChannels.requestFocus();
        }
        // Returning true consumes the action, so the field does not act on it again.
        return true;
    }
}
