package tasks;

import com.vellaria.tv.dashboard;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Kind 11 is the dashboard clock: shows the time and ticks again a second later. */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final dashboard activity;

    public DelayedTask(int kind, dashboard activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Once the dashboard is destroyed the tick stops reposting, ending the loop.
        if (activity.isDestroyed()) return;
        // The clock is 24-hour with seconds, for example 14:05:09, in the default locale.
        activity.timeText.setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()));
        // Each tick reposts this same instance one second later.
        activity.handler.postDelayed(this, 1000);
    }
}
