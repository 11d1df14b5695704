/*
 * Lists the account's devices from the JSON passed in the intent and lets the user remove one. The
 * array is parsed once in onCreate and read again by row position on click. confirmRemove records
 * whether the chosen row is this device before DeviceDialogListener acts on the answer.
 */
package com.vellaria.tv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.DeviceDialogListener;
import app.ui.MixedListAdapter;
import app.ui.NoOpDialogListener;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class account_config extends AppCompatActivity {

    /**
     * Stays empty when the passed text is not valid JSON, so the list shows nothing instead of
     * failing.
     */
    public JSONArray devices = new JSONArray();
    public String deviceModel;
    public ProgressDialog loadingDialog;
    public boolean resetOnSuccess;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_config);
        // Manufacturer "tvbox" with model "M3" becomes "Tvbox M3"; an unknown manufacturer drops
        // out entirely.
        String model = (Build.MANUFACTURER + " " + Build.MODEL).replace("unknown ", "");
        deviceModel = model.substring(0, 1).toUpperCase() + model.substring(1);
        try {
            devices = new JSONArray(getIntent().getStringExtra("devices"));
        } catch (JSONException ignored) { }
        ((TextView) findViewById(R.id.config_count)).setText(getIntent().getStringExtra("active_devices") + " / " + getIntent().getStringExtra("max_devices"));
        ListView list = findViewById(R.id.config_list);
        list.setAdapter(new MixedListAdapter(this, 0));
        list.setOnItemClickListener((parent, view, position, id) -> confirmRemove(position));
    }

    // Removing a device logs it out on the activation server; removing this device also ends the session here.
    public final void confirmRemove(int position) {
        String deviceId = devices.optJSONObject(position).optString("deviceid");
        // True only when the chosen row's id equals this device's Android id.
        resetOnSuccess = deviceId.equals(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // Remove hands the id to DeviceDialogListener kind 0; Cancel does nothing beyond closing.
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle("Remove Device")
                .setMessage("\n Do you want to remove " + devices.optJSONObject(position).optString("name") + "?")
                .setPositiveButton("Remove", new DeviceDialogListener(this, deviceId, 0))
                .setNegativeButton("Cancel", new NoOpDialogListener())
                .show();
    }
}
