/*
 * Handles clicks on the account info screen. Mode 0 closes that activity, and any other mode opens
 * a logout confirmation dialog that cannot be cancelled. The dialog's positive button hands the
 * activity and the device's Secure.ANDROID_ID string to a DeviceDialogListener with mode 1, and
 * Cancel gets a NoOpDialogListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vellaria.tv.R;
import com.vellaria.tv.account_info;

public final class AccountInfoClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick. Only 0 is special; every other value shows the dialog.
     */
    public final int mode;
    public final account_info account;

    public AccountInfoClickListener(account_info account, int mode) {
        this.mode = mode;
        this.account = account;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.account.finish();
                break;
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(account, R.style.AlertDialogTheme);
                // A custom TextView replaces the plain title so the title can carry its own
                // background, padding, centring and text size.
                TextView textView = new TextView(builder.getContext());
                textView.setText("Logout Confirmation");
                textView.setBackgroundColor(Color.parseColor("#CB000000"));
                textView.setPadding(10, 10, 10, 10);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(20.0f);
                builder.setCustomTitle(textView);
                builder.setMessage("\n Do you want to logout now?");
                // "android_id" is the key that Settings.Secure.ANDROID_ID names. It is read at
                // click time, before the dialog shows, so the listener keeps the value from that
                // moment.
                String string = Settings.Secure.getString(account.getApplicationContext().getContentResolver(), "android_id");
                // If this were true, back or an outside touch could dismiss the dialog without
                // either button running.
                builder.setCancelable(false);
                builder.setPositiveButton("Logout", new DeviceDialogListener(account, string, 1));
                builder.setNegativeButton("Cancel", new NoOpDialogListener());
                builder.show();
                break;
        }
    }
}
