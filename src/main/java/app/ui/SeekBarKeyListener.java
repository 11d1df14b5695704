package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.vellaria.tv.player_movies;
import com.vellaria.tv.player_series;

/** Keys on the movie (0) and episode (1) players' seek bar: OK plays or pauses, left/right are left to the bar. */
public final class SeekBarKeyListener implements View.OnKeyListener {
    public final Object player;
    public final int mode;

    public SeekBarKeyListener(Object player, int mode) {
        this.player = player;
        this.mode = mode;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Keys other than OK return false, so the seek bar still handles left and right itself.
        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) return false;
        // The click fires on key-down only, so one press toggles play once.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            (mode == 0 ? ((player_movies) player).playPauseButton : ((player_series) player).playPauseButton).performClick();
        // Both down and up are consumed, so the seek bar never sees OK.
        return true;
    }
}
