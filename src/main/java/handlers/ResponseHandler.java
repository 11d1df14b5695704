/*
 * Turns a list download's byte counts into a percentage in the dashboard's progress dialog.
 */
package handlers;

import com.vellaria.tv.dashboard;

import com.androidnetworking.interfaces.DownloadProgressListener;

/** Kind 16 shows a server list download's progress in the dashboard's progress dialog. */
public final class ResponseHandler implements DownloadProgressListener {
    public final int kind;
    public final dashboard activity;

    public ResponseHandler(int kind, dashboard activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onProgress(long bytesDownloaded, long totalBytes) {
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25%. A total of zero or less leaves the message unchanged.
        if (totalBytes > 0) activity.progressDialog.setMessage("Downloading List... " + bytesDownloaded * 100 / totalBytes + "%");
    }
}
