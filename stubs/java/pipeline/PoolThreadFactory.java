// Stand-in for Fast Android Networking's PriorityThreadFactory: daemon threads running at the given Process priority.
package pipeline;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class PoolThreadFactory implements ThreadFactory {
    public final int threadPriority;

    public PoolThreadFactory(int threadPriority) {
        this.threadPriority = threadPriority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(threadPriority);
            runnable.run();
        });
        thread.setDaemon(true);
        return thread;
    }
}
