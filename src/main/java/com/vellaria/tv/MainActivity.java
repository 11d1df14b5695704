/*
 * Login screen that takes a 16-character code that is typed, restored from saved preferences or
 * scanned, and sends it through submitCode. submitCode strips dashes, checks the length, sets
 * isSubmitting to block repeats, shows a non-cancelable progress dialog and posts MainActivityTask
 * mode 2 after 500 ms. onResume clears isSubmitting so a later attempt can run. The public static
 * fields let other classes read the code and device details. The screen also plays a background
 * clip chosen by orientation, deletes a leftover Update.apk, and can show an update dialog through
 * showUpdateDialog.
 */
package com.vellaria.tv;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.AppUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.events.TouchActivityListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import app.ui.VideoScaleListener;
import app.ui.UpdateDialogListener;
import app.ui.ActionDialogListener;
import app.ui.ResetCodeClickListener;
import app.ui.MainActivityTask;
import app.ui.SearchTextWatcher;
import app.ui.BounceClickListener;
import app.ui.LoopingPreparedListener;
import app.ui.CardNumberFormatter;
import ui.LinkClickListener;
import app.ui.LoginButtonFocusListener;
import app.ui.ButtonFocusListener;
import app.ui.OffersButtonListener;
import app.ui.MediaErrorListener;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Static, so the values outlive this activity instance within the process; submitCode sets
     * code, and onCreate sets the other three.
     */
    public static String code, versionName, deviceName, androidId;
    /**
     * Set once a valid code is sent and reset only in onResume, so repeated clicks or scans do
     * nothing while a submission is pending.
     */
    public boolean isSubmitting = false;
    public final Handler uiHandler = new Handler();
    /**
     * uiHandler uses the looper of the thread that builds the activity, and mainHandler always
     * uses the main looper; onDestroy clears both.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Button loginButton, buyButton, freeButton;
    public ProgressDialog progressDialog;
    public EditText codeInput;
    public VideoView videoView;
    public IntentIntegrator scanIntegrator;
    public static JSONObject responseJson;
    public static Integer lastStatus;

    public static void hideKeyboard(AppCompatActivity activity) {
        try {
            // getCurrentFocus returns null when no view has focus, and the NullPointerException
            // that follows is caught, so the call then does nothing.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) { }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stays null for any other request code, which then falls through to the default handling
        // at the end.
        IntentResult result = null;
        // 49374 is the request code used when launching the code scanner
        if (requestCode == 49374) {
            if (resultCode == RESULT_OK) {
                // Rebuilds the scanner result from its standard extras; a missing orientation is
                // read as Integer.MIN_VALUE and mapped to null.
                String contents = data.getStringExtra("SCAN_RESULT");
                String format = data.getStringExtra("SCAN_RESULT_FORMAT");
                byte[] rawBytes = data.getByteArrayExtra("SCAN_RESULT_BYTES");
                int orientationExtra = data.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE);
                Integer orientation = orientationExtra != Integer.MIN_VALUE ? Integer.valueOf(orientationExtra) : null;
                String errorCorrectionLevel = data.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL");
                String imagePath = data.getStringExtra("SCAN_RESULT_IMAGE_PATH");
                result = new IntentResult(contents, format, rawBytes, orientation, errorCorrectionLevel, imagePath, data);
            } else {
                // Any result other than OK gives null contents, which leads to the Canceled toast
                // below.
                result = new IntentResult(null, null, null, null, null, null, data);
            }
        }
        if (result != null) {
            String contents = result.contents;
            if (contents == null) {
                Toast.makeText(this, "Canceled !", Toast.LENGTH_LONG).show();
                return;
            }
            // Scanned codes come in the dashed 19-character form
            if (contents.length() != 19) {
                Toast.makeText(this, "Code Invalid !", Toast.LENGTH_LONG).show();
                return;
            }
            // Example: "1234-5678-9012-3456" has 19 characters and becomes 16 once the dashes are
            // removed. A 19-character string with no dashes passes here but fails the length check
            // in submitCode.
            codeInput.setText(contents.replace("-", ""));
            submitCode();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the whole task is moved to the background.
        moveTaskToBack(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only the navigation bar is hidden here; the status bar stays visible, unlike on the
        // intro screen.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            // If the lookup fails, versionName keeps its earlier value, which is null on a first
            // launch.
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) { }

        videoView = findViewById(R.id.videoView);
        codeInput = findViewById(R.id.code);
        loginButton = findViewById(R.id.LoginButton);
        buyButton = findViewById(R.id.BuyButton);
        freeButton = findViewById(R.id.FreeButton);

        videoView.setOnErrorListener(new MediaErrorListener(1));
        videoView.setOnPreparedListener(new VideoScaleListener(this, 1));

        findViewById(R.id.fb).setOnClickListener(new LinkClickListener(this, 0));
        findViewById(R.id.yt).setOnClickListener(new LinkClickListener(this, 1));
        findViewById(R.id.wa).setOnClickListener(new LinkClickListener(this, 2));

        LinearLayout buttonLayout = findViewById(R.id.LoginLayout);
        // Example: manufacturer "unknown" and model "box x" give "unknown box x", then "box x",
        // then "Box x".
        deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        deviceName = deviceName.replace("unknown ", "");
        deviceName = deviceName.substring(0, 1).toUpperCase() + deviceName.substring(1);
        androidId = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        loginButton.setOnFocusChangeListener(new LoginButtonFocusListener(this));
        freeButton.setOnFocusChangeListener(new ButtonFocusListener(freeButton));
        buyButton.setOnFocusChangeListener(new ButtonFocusListener(buyButton));

        buyButton.setOnClickListener(new OffersButtonListener(this));
        freeButton.setOnClickListener(new ResetCodeClickListener(this));
        codeInput.setOnTouchListener(new TouchActivityListener(1, this));

        String savedCode = AppUtils.getPref(getApplicationContext(), "code");
        // With a saved code the field is filled, the login button bounces and task mode 0 runs
        // after 700 ms; without one, mode 1 runs after 500 ms.
        if (savedCode != null && !savedCode.isEmpty()) {
            codeInput.setText(savedCode);
            YoYo.with(Techniques.Bounce).playOn(loginButton);
            uiHandler.postDelayed(new MainActivityTask(this, 0), 700);
        } else {
            uiHandler.postDelayed(new MainActivityTask(this, 1), 500);
        }

        // Registered before CardNumberFormatter, so this watcher is notified of each edit first.
        codeInput.addTextChangedListener(new SearchTextWatcher(0, this));
        loginButton.setOnClickListener(new BounceClickListener(this));

        try {
            File file = new File(getApplicationContext().getFilesDir().getAbsolutePath() + "/Update.apk");
            // The return value is ignored; when no file exists, delete returns false and nothing
            // else happens.
            file.delete();

            // Raw video resource ids: landscape and portrait background clips
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                String path = "android.resource://" + getPackageName() + "/2131886085";
                Uri u = Uri.parse(path);
                videoView.setVideoURI(u);
                videoView.requestFocus();
                videoView.start();
            }

            // As above, an orientation that is neither landscape nor portrait loads no clip.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                String path = "android.resource://" + getPackageName() + "/2131886086";
                Uri u = Uri.parse(path);
                videoView.setVideoURI(u);
                videoView.requestFocus();
                videoView.start();
            }

            // The view keeps one prepared listener, so this one also runs the scaling set above.
            VideoScaleListener scaleListener = new VideoScaleListener(this, 1);
            // The scaling listener runs first, then LoopingPreparedListener mode 0, on each
            // prepare. If an earlier line in the try throws, this line is skipped and only the
            // listener set before the try remains.
            videoView.setOnPreparedListener(mp -> { scaleListener.onPrepared(mp); new LoopingPreparedListener(0).onPrepared(mp); });
        } catch (Exception ignored) { }

        codeInput.addTextChangedListener(new CardNumberFormatter());
    }

    @Override
    public final void onDestroy() {
        try {
            // Removes every pending task from both handlers, then hides the progress dialog so its
            // window is not left open after the activity is destroyed.
            mainHandler.removeCallbacksAndMessages(null);
            uiHandler.removeCallbacksAndMessages(null);
            dismissProgress();
        } catch (Exception ignored) { }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter and the D-pad left/right/center keys toggle the soft keyboard
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    break;
                default:
                    return super.onKeyDown(keyCode, event);
            }
        }
        ((InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Restarts playback paused in onPause, puts focus back on the code field and reopens
            // submission after returning from another screen.
            videoView.start();
            codeInput.requestFocus();
            isSubmitting = false;
        } catch (Exception ex) { }
    }

    @Override
    public final void onPause() {
        super.onPause();
        videoView.pause();
    }

    public final void submitCode() {
        // Returns without any message while a submission is pending.
        if (isSubmitting) return;

        code = codeInput.getText().toString().replace("-", "");
        // Only the length is checked, not whether the characters are digits: "1234-5678-9012-3456"
        // passes and "1234" fails.
        if (code.length() != 16) {
            // Hides any dialog left showing from an earlier attempt before reporting the error.
            dismissProgress();
            codeInput.setError("Invalid Code !");
            YoYo.with(Techniques.Tada).duration(700).playOn(codeInput);
            codeInput.requestFocus();
            return;
        }

        isSubmitting = true;

        try {
            if (!isFinishing()) {
                // The dialog is built once and reused; being non-cancelable, back cannot close it,
                // and it is skipped while the activity is finishing.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.setCancelable(false);
                }
                if (!progressDialog.isShowing()) progressDialog.show();
            }
        } catch (Exception ignored) { }

        // Runs on the main thread 500 ms later, after the dialog has been shown.
        new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(this, 2), 500);
    }

    /**
     * Does nothing when no dialog was built or it is already hidden, and it swallows exceptions
     * from dismiss.
     */
    public final void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) { }
    }

    public static void showUpdateDialog(MainActivity host, String latestVersion) {
        // The version is placed in the file name: a latestVersion of "2.1" gives a link ending in
        // "_V2.1.apk".
        String downloadLink = "https://apk.streambox.example/download/StreamBox_V" + latestVersion + ".apk";

        AlertDialog.Builder builder = new AlertDialog.Builder(host, R.style.AlertDialogTheme2);
        TextView title = new TextView(host);
        title.setText("New Update Available");
        title.setBackgroundColor(Color.parseColor("#1C1C1C"));
        title.setTextColor(Color.WHITE);
        title.setPadding(20, 20, 20, 20);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18f);

        // Fills the builder's AlertParams directly; the custom title view replaces the default
        // title.
        AlertController.AlertParams params = builder.params;
        params.customTitleView = title;
        params.message = "\nStreamBox V" + latestVersion;
        // The dialog cannot be cancelled, so it closes only through one of its two buttons.
        params.cancelable = false;

        // The positive button gets the built download link; the negative button uses
        // ActionDialogListener mode 0 with the host.
        UpdateDialogListener autoUpdateListener = new UpdateDialogListener(host, downloadLink);
        params.positiveButtonText = "Auto Update";
        params.positiveButtonListener = autoUpdateListener;

        ActionDialogListener manualListener = new ActionDialogListener(0, host);
        params.negativeButtonText = "Download Manually";
        params.negativeButtonListener = manualListener;

        builder.create().show();
    }
}
