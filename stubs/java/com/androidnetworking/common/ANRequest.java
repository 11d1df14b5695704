// Stand-in for Fast Android Networking's ANRequest: one request (string or download to directoryPath/fileName) and its callbacks.
package com.androidnetworking.common;

import app.util.DispatchHolder;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.util.HashMap;
import java.util.List;

import requests.ResponseCallback;

public class ANRequest {
    public HashMap<String, List<String>> headers = new HashMap<>();
    public HashMap<String, String> queryParameters = new HashMap<>();
    public HashMap<String, String> pathParameters = new HashMap<>();
    public HashMap<String, String> bodyParameters = new HashMap<>();
    public HashMap<String, String> params = new HashMap<>();
    public HashMap files = new HashMap<>();
    public HashMap fileParameters = new HashMap<>();
    public String body;
    // Method codes as the library's: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 PATCH, 6 OPTIONS.
    public int method;
    public int requestType;
    public int responseEncoding;
    // Priorities 1 low .. 4 immediate; the default is medium.
    public int priority = 2;
    public int sequenceNumber;
    public String url;
    public String directoryPath;
    public String fileName;
    public String userAgent;
    public DownloadProgressListener downloadProgressListener;
    public DownloadListener downloadListener;
    public ResponseCallback stringRequestListener;

    public void submit(ResponseCallback listener) {
        this.stringRequestListener = listener;
        DispatchHolder.getInstance().enqueue(this);
    }
}
