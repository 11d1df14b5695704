// Stand-in for Fast Android Networking's DownloadListener: told on the main thread when a download is written or fails.
package com.androidnetworking.interfaces;

import errors.RequestError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(RequestError error);
}
