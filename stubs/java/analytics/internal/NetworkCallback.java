// Stand-in for the measurement upload callback: receives the outcome of one network request.
package analytics.internal;

import java.util.Map;

public interface NetworkCallback {
    void onNetworkResult(String appId, int status, Throwable error, byte[] body, Map headers);
}
