/*
 * When the update dialog is confirmed, downloads the APK at the given URL with DownloadManager
 * into the app's external downloads folder, deleting any earlier copy first. It then shows a
 * dialog the user cannot dismiss, holding a percentage label and a horizontal progress bar. It
 * posts a DownloadProgressChecker on a main-thread handler, passing it the download id, the
 * manager, those views, the dialog, the file and the handler. If any step throws, the stack trace
 * is printed and the download page opens in a browser instead.
 */
package app.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vellaria.tv.MainActivity;
import com.vellaria.tv.R;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

public final class UpdateDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final String url;

    public UpdateDialogListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity ma = activity;
        String downloadUrl = url;
        String cc = MainActivity.code;
        try {
            // The file name is fixed, so every update writes to the same path inside the
            // app-specific downloads directory.
            File apkFile = new File(ma.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "streamapp_update.apk");
            if (apkFile.exists()) {
                apkFile.delete();
            }

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.setTitle("StreamApp Update");
            request.setDescription("Downloading...");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            // The APK MIME type is set on the request so that the download is recorded as an
            // Android package.
            request.setMimeType("application/vnd.android.package-archive");
            request.setDestinationUri(Uri.fromFile(apkFile));

            DownloadManager dm = (DownloadManager) ma.getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue returns the id that identifies this download to the manager, and the checker
            // receives that id.
            long dlId = dm.enqueue(request);

            LinearLayout progLayout = new LinearLayout(ma);
            progLayout.setOrientation(LinearLayout.VERTICAL);
            progLayout.setPadding(40, 30, 40, 20);

            TextView progTitle = new TextView(ma);
            progTitle.setText("0%");
            progTitle.setTextColor(Color.WHITE);
            progTitle.setTextSize(20f);
            progTitle.setGravity(android.view.Gravity.CENTER);

            ProgressBar progBar = new ProgressBar(ma, null, android.R.attr.progressBarStyleHorizontal);
            // The bar runs from 0 to 100, so it can take a percentage directly.
            progBar.setMax(100);

            TextView progText = new TextView(ma);
            progText.setText("Downloading update...");
            progText.setTextColor(Color.GRAY);

            progLayout.addView(progTitle);
            progLayout.addView(progBar);
            progLayout.addView(progText);

            AlertDialog.Builder builder = new AlertDialog.Builder(ma, R.style.AlertDialogTheme2)
                    .setView(progLayout);
            // the progress dialog cannot be dismissed by the user
            builder.params.cancelable = false;
            final AlertDialog progDialog = builder.create();
            progDialog.show();

            final Handler handler = new Handler(Looper.getMainLooper());
            // post runs the first check on the main thread, and the same handler is passed along
            // with it.
            handler.post(new DownloadProgressChecker(ma, dlId, dm, progBar, progTitle, progDialog, apkFile, handler));

        } catch (Exception e) {
            // On any failure, for example when the download service cannot be reached or the
            // request is rejected, the user is sent to the download page.
            e.printStackTrace();
            ma.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://apk.streamapp.example/download/")));
        }
    }
}
