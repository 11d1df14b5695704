// Stand-in for an executor helper: shuts an executor down.
package b7;

import java.util.concurrent.ExecutorService;

public final class b_2 {
    public static void y(ExecutorService executor) {
        executor.shutdown();
    }
}
