// Stand-in for the measurement network listener: receives a response code, error and body.
package analytics.internal;

public interface ResponseListener {
    void onResponse(int status, Throwable error, byte[] body);
}
