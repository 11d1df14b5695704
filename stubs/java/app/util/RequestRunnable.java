// Stand-in for Fast Android Networking's InternalRunnable: performs a queued request over HttpURLConnection and answers its callbacks on the main thread.
package app.util;

import com.androidnetworking.common.ANRequest;

import errors.RequestError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import tasks.PrioritizedRunnable;

public class RequestRunnable extends PrioritizedRunnable {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "PATCH", "OPTIONS"};
    public final ANRequest request;

    public RequestRunnable(ANRequest request) {
        this.request = request;
        this.priority = request.priority;
        this.sequence = request.sequenceNumber;
    }

    @Override
    public void run() {
        ANRequest request = this.request;
        Executor main = ((ExecutorHolder) ValueHolder.getInstance().value).mainExecutor;
        // A request with a directory is a download: its file is written and its listeners get
        // progress, completion and errors; any other request answers its string listener.
        boolean download = request.directoryPath != null;
        // Only downloads and string responses are served, whereas the library's runnable also runs
        // multipart uploads and parses other response types.
        try {
            String url = request.url;
            for (Map.Entry<String, String> entry : request.pathParameters.entrySet()) {
                url = url.replace("{" + entry.getKey() + "}", URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            String query = form(request.queryParameters);
            if (!query.isEmpty()) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
            // Opens a plain HttpURLConnection, whereas Fast Android Networking sends its requests
            // through an OkHttp client.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(METHODS[request.method]);
            for (Map.Entry<String, List<String>> header : request.headers.entrySet()) {
                for (String value : header.getValue()) {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
            if (request.userAgent != null) {
                connection.setRequestProperty("User-Agent", request.userAgent);
            }
            // GET and HEAD carry no body; the others send the string body, else the form parameters.
            if (request.method != 0 && request.method != 4) {
                HashMap<String, String> fields = new HashMap<>(request.bodyParameters);
                fields.putAll(request.params);
                byte[] body = (request.body != null ? request.body : form(fields)).getBytes(StandardCharsets.UTF_8);
                connection.setRequestProperty("Content-Type", request.body != null ? "text/plain; charset=utf-8" : "application/x-www-form-urlencoded");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                InputStream errorStream = connection.getErrorStream();
                throw new RequestError(status, errorStream != null ? read(errorStream) : null, null);
            }
            if (download) {
                File file = new File(request.directoryPath, request.fileName);
                file.getParentFile().mkdirs();
                copy(connection.getInputStream(), new FileOutputStream(file), connection.getContentLengthLong(), main);
                main.execute(request.downloadListener::onDownloadComplete);
            } else {
                String response = read(connection.getInputStream());
                main.execute(() -> request.stringRequestListener.onResponse(response));
            }
        } catch (Exception e) {
            RequestError error = e instanceof RequestError ? (RequestError) e : new RequestError(0, null, e);
            main.execute(() -> {
                if (download) {
                    request.downloadListener.onError(error);
                } else {
                    request.stringRequestListener.onError(error);
                }
            });
        } finally {
            ((Set) DispatchHolder.getInstance().first).remove(request);
        }
    }

    private static String form(Map<String, String> fields) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<?, ?> field : fields.entrySet()) {
            form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(String.valueOf(field.getKey()), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
        }
        return form.toString();
    }

    private String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out, -1, null);
        return out.toString("UTF-8");
    }

    // With an executor, each chunk written is reported to the progress listener on it.
    private void copy(InputStream in, OutputStream out, long total, Executor main) throws IOException {
        try (in; out) {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
                done += count;
                long bytes = done;
                if (main != null && request.downloadProgressListener != null) {
                    main.execute(() -> request.downloadProgressListener.onProgress(bytes, total));
                }
            }
        }
    }
}
