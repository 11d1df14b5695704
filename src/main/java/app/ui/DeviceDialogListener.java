/*
 * On a dialog click, sends a logout request to the portal for the given device id. Mode 0 is used
 * from the account_config screen and takes its deviceModel as the device name. Other modes are
 * used from account_info and build the name from the build manufacturer and model. Both read the
 * stored code without dashes, send it through AppUtils.xorWithKey, sign code plus device id with
 * AppUtils.checksum, show a progress dialog and submit with an AnswerCallback tagged 1 or 2.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.MainActivity;
import com.vellaria.tv.account_config;
import com.vellaria.tv.account_info;

import androidx.appcompat.app.AppCompatActivity;
import http.HttpRequestFactory;
import network.HttpRequest;

public final class DeviceDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final AppCompatActivity host;
    public final String deviceId;

    public DeviceDialogListener(AppCompatActivity host, String deviceId, int mode) {
        this.mode = mode;
        this.host = host;
        this.deviceId = deviceId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                account_config ac = (account_config) host;
                // Dashes are stripped once here, so the same form of the code feeds both the auth
                // value and the checksum.
                String code = AppUtils.getPref(ac.getApplicationContext(), "code").replace("-", "");
                final ProgressDialog pd = ProgressDialog.show(ac, "", "Please wait...", true);
                String devID = deviceId;
                // The checksum input is a fixed prefix, then the code, then the device id, so
                // changing the order or the prefix changes the check value sent.
                String check = AppUtils.checksum("856" + code + devID);
                
                HttpRequest req = HttpRequestFactory.create("https://apk.streamapp.example/portal/authV3.php?method=logout");
                req.params.put("auth", AppUtils.xorWithKey(code));
                req.params.put("DeviceID", devID);
                req.params.put("DeviceName", ac.deviceModel);
                req.params.put("check", check);
                req.params.put("version", MainActivity.versionName);
                req.userAgent = "your user agent";
                req.addHeader("Cookie", "Your Cookie");
                // Tag 1 sets this request apart from the account_info one, which passes 2, and the
                // progress dialog travels with the callback.
                req.build().submit(new AnswerCallback(1, this, pd));
                break;

            default:
                account_info ai = (account_info) host;
                String code2 = AppUtils.getPref(ai.getApplicationContext(), "code").replace("-", "");
                // Every "unknown " is removed, so an unknown manufacturer leaves only the model;
                // for example, "unknown Pixel" becomes "Pixel".
                String devModel = (Build.MANUFACTURER + " " + Build.MODEL).replace("unknown ", "");
                // Only the first character is upper-cased; for example, "samsung SM-A505" becomes
                // "Samsung SM-A505".
                String devName = devModel.substring(0, 1).toUpperCase() + devModel.substring(1);
                
                final ProgressDialog pd2 = ProgressDialog.show(ai, "", "Please wait...", true);
                String devID2 = deviceId;
                String check2 = AppUtils.checksum("856" + code2 + devID2);
                
                HttpRequest req2 = HttpRequestFactory.create("https://apk.streamapp.example/portal/authV3.php?method=logout");
                req2.params.put("auth", AppUtils.xorWithKey(code2));
                req2.params.put("DeviceID", devID2);
                req2.params.put("DeviceName", devName);
                req2.params.put("check", check2);
                req2.params.put("version", MainActivity.versionName);
                req2.userAgent = "your user agent";
                req2.addHeader("Cookie", "Your Cookie");
                req2.build().submit(new AnswerCallback(2, this, pd2));
                break;
        }
    }
}
