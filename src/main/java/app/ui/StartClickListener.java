package app.ui;

import android.view.View;

import com.vellaria.tv.FirstActivity;

import tasks.DeferredAction;

/** A tap on the intro video skips to the login screen. */
public final class StartClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public StartClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The action runs at once on the click's thread and is not posted.
        new DeferredAction(10, activity).run();
    }
}
