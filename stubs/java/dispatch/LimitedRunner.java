// Stand-in for kotlinx LimitedDispatcher: its dispatcher and the next queued task (none here).
package dispatch;

import scheduling.Dispatcher;

public class LimitedRunner {
    public Dispatcher dispatcher;

    public Runnable pollTask() {
        return null;
    }
}
