// Stand-in for an executor helper: shuts an executor down.
package executor;

import java.util.concurrent.ExecutorService;

public final class ExecutorServices {
    public static void close(ExecutorService executor) {
        executor.shutdown();
    }
}
