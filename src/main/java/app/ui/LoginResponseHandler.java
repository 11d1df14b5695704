/*
 * Receives the login request's reply, decodes it with AppUtils.xorWithKey and parses it into the
 * static MainActivity.responseJson, which is read later elsewhere, e.g. for the offers sheet's
 * link. An error status marks the code field. A success status saves the code, then either shows
 * the update dialog or opens the dashboard with the account details as intent extras. Both
 * callbacks first close the progress dialog and clear isSubmitting.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.AppUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.vellaria.tv.MainActivity;
import com.vellaria.tv.R;
import com.vellaria.tv.dashboard;

import errors.RequestError;

import org.json.JSONException;
import org.json.JSONObject;

import requests.ResponseCallback;

/**
 * Handles the server's reply to a login code check.
 * parent is the task that holds a reference to the MainActivity instance.
 */
public final class LoginResponseHandler implements ResponseCallback {
    public final MainActivityTask parent;

    public LoginResponseHandler(MainActivityTask task) {
        this.parent = task;
    }

    @Override
    public final void onResponse(String str) {
        MainActivity activity = this.parent.activity;
        String code = MainActivity.code;
        activity.dismissProgress();
        activity.isSubmitting = false;
        try {
            // The shared responseJson is replaced even when the reply is an error, so later
            // readers see the latest reply.
            MainActivity.responseJson = new JSONObject(AppUtils.xorWithKey(str));
            if (MainActivity.responseJson.getString("statu").equals("error")) {
                activity.codeInput.setError("Invalid Code !");
                YoYo.with(Techniques.Tada).duration(700).playOn(activity.codeInput);
                Toast.makeText(activity, MainActivity.responseJson.getString("msg"), Toast.LENGTH_LONG).show();
            }
            // This is checked separately from error; a status that is neither value changes
            // nothing beyond the closed progress dialog.
            if (MainActivity.responseJson.getString("statu").equals("success")) {
                // The code is saved before the version check, so it is kept even when the update
                // dialog is shown instead of the dashboard.
                AppUtils.putPref(activity.getApplicationContext(), "code", activity.codeInput.getText().toString());
                
                // Any difference from versionName, older or newer, counts as an update, and the
                // dashboard is not opened.
                if (!MainActivity.responseJson.getString("last_version").equals(MainActivity.versionName)) {
                    MainActivity.showUpdateDialog(activity, MainActivity.responseJson.getString("last_version"));
                } else {
                    Toast toast = new Toast(activity.getApplicationContext());
                    // 0 is Toast.LENGTH_SHORT.
                    toast.setDuration(0);
                    View inflate = activity.getLayoutInflater().inflate(R.layout.custom_toast2, null);
                    ((TextView) inflate.findViewById(R.id.message)).setText("Login Success!");
                    ((ImageView) inflate.findViewById(R.id.icon)).setImageResource(R.drawable.ic_done);
                    ((CardView) inflate.findViewById(R.id.parent_view)).setCardBackgroundColor(Color.parseColor("#4CAF50"));
                    toast.setView(inflate);
                    toast.show();
                    
                    // account_paid arrives as a string and is converted to an Integer here; it is
                    // also passed on unconverted in the extras.
                    MainActivity.lastStatus = Integer.valueOf(MainActivity.responseJson.getString("account_paid"));
                    Intent intent = new Intent(activity, dashboard.class);
                    intent.putExtra("code", activity.codeInput.getText().toString());
                    intent.putExtra("expiry_date", MainActivity.responseJson.getString("expiry_date"));
                    intent.putExtra("active_devices", MainActivity.responseJson.getString("active_devices"));
                    intent.putExtra("max_devices", MainActivity.responseJson.getString("max_devices"));
                    intent.putExtra("activated_date", MainActivity.responseJson.getString("activated_date"));
                    intent.putExtra("account_paid", MainActivity.responseJson.getString("account_paid"));
                    intent.putExtra("account_type", MainActivity.responseJson.getString("account_type"));
                    // The devices array is sent as its JSON text, so the receiving screen has to
                    // parse it again.
                    intent.putExtra("devices", MainActivity.responseJson.getJSONArray("devices").toString());
                    activity.startActivity(intent);
                }
            }
        } catch (JSONException e) {
            // A missing key or an unparseable reply stops handling at that step; anything done
            // before it, such as saving the code, stays done.
            e.printStackTrace();
            activity.dismissProgress();
            activity.isSubmitting = false;
        }
    }

    @Override
    public final void onError(RequestError volleyError) {
        MainActivity activity = this.parent.activity;
        Toast.makeText(activity, "Network Request Failed", 0).show();
        String code = MainActivity.code;
        activity.dismissProgress();
        activity.isSubmitting = false;
    }
}
