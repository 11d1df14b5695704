// Stand-in for Play services' immediate executor: runs each task on the calling thread.
package executor;

import java.util.concurrent.Executor;

public final class ImmediateExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
