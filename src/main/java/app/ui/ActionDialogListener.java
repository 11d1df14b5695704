/*
 * Handles a dialog button press according to the integer mode given at construction, and that mode
 * also decides how the untyped target is cast. Mode 0 opens the download page from the main
 * activity, mode 1 opens an app store listing from any Context, and every other mode finishes the
 * activity held by an ActivityHolder.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.vellaria.tv.MainActivity;

import holders.ActivityHolder;

public final class ActionDialogListener implements DialogInterface.OnClickListener {

    /**
     * The target is cast in onClick according to brand, so its runtime type must match the mode or
     * a ClassCastException follows.
     */
    public final Object target;
    public final int brand;

    public ActionDialogListener(int mode, Object target) {
        this.brand = mode;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (brand) {
            case 0:
                MainActivity ma = (MainActivity) target;
                String tempVarcc = MainActivity.code;
                // startActivity throws when no installed app handles the VIEW intent, and the
                // catch turns that into a long toast.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://apk.streamapp.example/download/"));
                    ma.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ma, "Unable to open download page.", Toast.LENGTH_LONG).show();
                }
                break;

            case 1:
                Context ctx = (Context) target;
                Intent intent2 = new Intent("android.intent.action.VIEW");
                // The market: scheme targets an app store, so the catch covers devices that have
                // no store app.
                intent2.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                try {
                    ctx.startActivity(intent2);
                } catch (Exception e) {
                    Toast.makeText(ctx, "Unable to open the app store.", Toast.LENGTH_LONG).show();
                }
                break;

            // Any mode other than 0 or 1 lands here and needs an ActivityHolder target.
            default:
                ((ActivityHolder) target).activity.finish();
                break;
        }
    }
}
