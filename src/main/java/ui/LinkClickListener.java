/*
 * Opens one of three fixed social links in whichever app handles a view intent, chosen by mode.
 */
package ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.vellaria.tv.MainActivity;

/** The login screen's social icons: 0 Facebook, 1 YouTube, 2 WhatsApp, each opened in the browser. */
public final class LinkClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public LinkClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 pick the first two links; any other mode, 2 included, opens the last.
        String url = mode == 0 ? "https://www.facebook.com/" : mode == 1 ? "https://www.youtube.com/" : "https://wa.me/";
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app can open " + url, Toast.LENGTH_SHORT).show();
        }
    }
}
