// Stand-in for the measurement uploader: handles the response to an upload (nothing is queued here to update).
package analytics.internal;

import java.util.Map;

public class UploadHandler {
    public void processResponse(String appId, int status, Throwable error, byte[] body, Map headers) {
    }
}
