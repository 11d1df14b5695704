// Stand-in for Guava SequentialExecutor: its task queue, worker state (1 IDLE ... 4 RUNNING) and logger.
package futures;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public class SerialExecutor {
    public static final Logger log = Logger.getLogger(SerialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int workerState = 1;
    public long workerRunCount;
}
