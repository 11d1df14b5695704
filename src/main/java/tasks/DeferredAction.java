/*
 * Moves from the intro screen to the login screen at most once.
 */
package tasks;

import android.content.Intent;

import com.vellaria.tv.FirstActivity;
import com.vellaria.tv.MainActivity;

/** Kind 10 leaves the intro for the login screen, once. */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final FirstActivity activity;

    public DeferredAction(int kind, FirstActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A second posted run, or one after the intro began closing, does nothing; the flag is set
        // before starting.
        if (activity.started || activity.isFinishing()) return;
        activity.started = true;
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
