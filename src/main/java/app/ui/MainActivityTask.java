/*
 * Runnable for MainActivity chosen by mode. Mode 0 submits the code, and 1 focuses the code input
 * and installs a CodeSubmitListener so that Done submits. Any other mode hides the keyboard and
 * sends the login request. That request carries the transformed code input text, the device id and
 * name, a checksum over the code and device id, and the app version. LoginResponseHandler, holding
 * this task, handles the response.
 */
package app.ui;

import com.vellaria.tv.MainActivity;

import java.util.HashMap;

public final class MainActivityTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                String str = MainActivity.code;
                activity.submitCode();
                break;
            case 1:
                activity.codeInput.requestFocus();
                activity.codeInput.setOnEditorActionListener(new CodeSubmitListener(this));
                break;
            default:
                MainActivity.hideKeyboard(activity);
                // Uses the static MainActivity.code and androidId, so both must be set before this
                // branch runs.
                String check = com.bumptech.glide.AppUtils.checksum("CHECK_SALT" + MainActivity.code + MainActivity.androidId);
                network.HttpRequest request = http.HttpRequestFactory.create("https://apk.service.example/app/authV3.php");
                // The auth value is taken from codeInput's text at run time and passed through
                // AppUtils.xorWithKey.
                String auth = com.bumptech.glide.AppUtils.xorWithKey(activity.codeInput.getText().toString());
                HashMap params = request.params;
                params.put("auth", auth);
                params.put("DeviceID", MainActivity.androidId);
                params.put("DeviceName", MainActivity.deviceName);
                params.put("check", check);
                params.put("version", MainActivity.versionName);
                request.userAgent = "your user agent";
                request.addHeader("Cookie", "Your Cookie");
                // All parameters, the user agent and the header are set on the request before
                // build(), and submit() then hands the result to the handler.
                request.build().submit(new LoginResponseHandler(this));
                break;
        }
    }
}
