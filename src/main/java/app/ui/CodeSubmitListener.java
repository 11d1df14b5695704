/*
 * Listens for editor actions on the code input of the owner task's MainActivity. Pressing Done
 * hides the keyboard, calls submitCode and consumes the event.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.vellaria.tv.MainActivity;

public final class CodeSubmitListener implements TextView.OnEditorActionListener {
    /**
     * Only its activity field is read, and it is read again on each editor action.
     */
    public final MainActivityTask owner;

    public CodeSubmitListener(MainActivityTask owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        MainActivity activity = this.owner.activity;
        // Other actions return false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            MainActivity.hideKeyboard(activity);
            activity.submitCode();
            return true;
        }
        return false;
    }
}
