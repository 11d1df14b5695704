// Stand-in for Fast Android Networking's PriorityThreadPoolExecutor: a fixed pool taking the highest-priority, oldest job first.
package pipeline;

import app.util.PriorityFutureTask;

import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tasks.PrioritizedRunnable;

public class PoolExecutor extends ThreadPoolExecutor {
    public PoolExecutor(int threads, PoolThreadFactory threadFactory) {
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(), threadFactory);
    }

    @Override
    public Future<?> submit(Runnable task) {
        PriorityFutureTask future = new PriorityFutureTask((PrioritizedRunnable) task);
        execute(future);
        return future;
    }
}
