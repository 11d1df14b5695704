package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.vellaria.tv.MovieDetailsActivity;

/**
 * Remote keys on the details screen's top buttons (0 back, 1 trailer sound): OK presses the button,
 * down goes to Play, and left/right move between the two buttons.
 */
public final class MovieDetailsKeyListener implements View.OnKeyListener {
    public final MovieDetailsActivity activity;
    public final int mode;

    public MovieDetailsKeyListener(MovieDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down acts. Key-up returns false and is not consumed.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        MovieDetailsActivity a = activity;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return v.performClick();
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return a.playButton.requestFocus();
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Right moves from back (mode 0) to the close trailer button only while that
                // button is visible. Otherwise false leaves focus to the default search.
                return mode == 0 && a.closeTrailerButton.getVisibility() == View.VISIBLE && a.closeTrailerButton.requestFocus();
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left acts only from the trailer sound button (mode 1).
                return mode == 1 && a.backButton.requestFocus();
        }
        return false;
    }
}
