// Stand-in for the loader callback: told when a load completes, is canceled or fails.
package loader;

import java.io.IOException;

public interface LoadCallback {
    void onLoadCompleted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    RetryDecision onLoadError(LoadTask task, IOException error, int errorCount);
}
