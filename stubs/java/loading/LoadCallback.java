// Stand-in for ExoPlayer Loader.Callback.
package loading;

import java.io.IOException;

public interface LoadCallback {
    void onLoadCanceled(LoadTask task, long elapsedMs, long durationMs, boolean released);

    void onLoadCompleted(LoadTask task, long elapsedMs, long durationMs);

    RetryAction onLoadError(LoadTask task, IOException error, int errorCount);
}
