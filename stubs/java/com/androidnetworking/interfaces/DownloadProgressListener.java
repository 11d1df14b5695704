// Stand-in for Fast Android Networking's DownloadProgressListener: told on the main thread how much of a download is written.
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
