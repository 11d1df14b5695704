/*
 * Builds three executors at once: a CPU pool sized from the processor count, a network pool
 * created with 2 that shares the CPU pool's thread factory, and an executor for the main thread.
 */
package app.util;

import pipeline.PoolExecutor;
import pipeline.PoolThreadFactory;

public final class ExecutorHolder {
    /**
     * Twice the processor count plus one; for example, 4 processors give 9.
     */
    public static final int POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;

    public final PoolExecutor cpuExecutor;
    public final PoolExecutor networkExecutor;
    public final MainThreadExecutor mainExecutor;

    public ExecutorHolder() {
        PoolThreadFactory threadFactory = new PoolThreadFactory(1);

        this.cpuExecutor = new PoolExecutor(POOL_SIZE, threadFactory);
        this.networkExecutor = new PoolExecutor(2, threadFactory);
        this.mainExecutor = new MainThreadExecutor();
    }
}
