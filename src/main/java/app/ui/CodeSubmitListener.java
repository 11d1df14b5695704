package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.vellaria.tv.MainActivity;

/**
 * Submits the code when the keyboard's Done action fires.
 */
public final class CodeSubmitListener implements TextView.OnEditorActionListener {
    public final MainActivityTask owner;

    public CodeSubmitListener(MainActivityTask owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        MainActivity activity = this.owner.activity;
        // Action id 6 is EditorInfo.IME_ACTION_DONE; other actions return false so the default
        // handling runs.
        if (actionId == 6) {
            MainActivity.hideKeyboard(activity);
            activity.submitCode();
            return true;
        }
        return false;
    }
}
