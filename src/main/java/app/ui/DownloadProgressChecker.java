/*
 * Polls DownloadManager for one download id, mirrors its progress in the dialog's bar and percent
 * label, and reposts itself on the handler every 400 ms until the download ends. Success dismisses
 * the dialog and starts the package installer on the downloaded file through a FileProvider URI.
 * Failure, or any exception, dismisses the dialog and opens the download page in a browser
 * instead. Each run opens and closes its own cursor.
 */
package app.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.vellaria.tv.MainActivity;
import androidx.appcompat.app.AlertDialog;

import java.io.File;

/**
 * Polls the update download's progress and starts the APK install once it has finished.
 */
public final class DownloadProgressChecker implements Runnable {
    public final MainActivity activity;
    public final long downloadId;
    public final DownloadManager downloadManager;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final AlertDialog dialog;
    public final File apkFile;
    public final Handler handler;

    public DownloadProgressChecker(MainActivity activity, long downloadId, DownloadManager downloadManager, ProgressBar progressBar, TextView progressText, AlertDialog dialog, File apkFile, Handler handler) {
        this.activity = activity;
        this.downloadId = downloadId;
        this.downloadManager = downloadManager;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.dialog = dialog;
        this.apkFile = apkFile;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Context context;
        Uri parse;
        Intent intent;
        File file = this.apkFile;
        Context context2 = this.activity;
        Cursor query = null;

        try {
            try {
                DownloadManager.Query query2 = new DownloadManager.Query();
                query2.setFilterById(this.downloadId);
                // The cursor is closed in the finally block on every run, including runs that
                // return early or reschedule.
                query = this.downloadManager.query(query2);

                // A null cursor, or one with no row for this id, falls through to the repost, so
                // polling continues.
                if (query != null && query.moveToFirst()) {
                    int status = query.getInt(query.getColumnIndexOrThrow("status"));
                    long downloaded = query.getLong(query.getColumnIndexOrThrow("bytes_so_far"));
                    long total = query.getLong(query.getColumnIndexOrThrow("total_size"));
                    
                    // total_size can be -1 while the size is unknown, and this guard also avoids
                    // dividing by zero. Multiplying by 100 before dividing keeps integer
                    // precision, e.g. 3145728 of 10485760 bytes gives 30%.
                    if (total > 0) {
                        int progress = (int) ((downloaded * 100) / total);
                        this.progressBar.setProgress(progress);
                        this.progressText.setText(progress + "%");
                    }

                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        String apkUrl = "https://updates.example/download/";
                        dialog.dismiss();
                        
                        // If the file is missing after a reported success, the user is sent to the
                        // download page instead of the installer.
                        if (!file.exists()) {
                            context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(apkUrl)));
                            return;
                        }
                        
                        // From API 26 on, the app needs the user's permission to install packages.
                        // Without it, the settings screen for this package opens and polling
                        // stops, so this runnable does not retry the install.
                        if (Build.VERSION.SDK_INT >= 26 && !context2.getPackageManager().canRequestPackageInstalls()) {
                            Toast.makeText(context2.getApplicationContext(), "Allow install unknown apps", Toast.LENGTH_LONG).show();
                            Intent settingsIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                            settingsIntent.setData(Uri.parse("package:" + context2.getPackageName()));
                            context2.startActivity(settingsIntent);
                            return;
                        }
                        
                        // The authority is the package name plus ".provider" and has to match a
                        // FileProvider authority the app declares; the read grant lets the
                        // installer open the content URI.
                        parse = FileProvider.getUriForFile(context2.getApplicationContext(), context2.getPackageName() + ".provider", file);
                        intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(parse, "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context2.startActivity(intent);
                        return;
                        
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        dialog.dismiss();
                        context = context2;
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://updates.example/download/")));
                        return;
                    }
                }
            } catch (Exception ex) {
                dialog.dismiss();
                context = context2;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://updates.example/download/")));
                return;
            }
            
            // This is reached only while the download is neither successful nor failed, e.g.
            // pending, running or paused, because every terminal branch returns before it.
            this.handler.postDelayed(this, 400);
            
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }
}
