// Stand-in for the measurement service connection: started, bound and running submitted requests.
package analytics.internal;

public class TaskExecutor {
    public boolean started;
    public boolean bound;

    public void ensureStarted() {
        started = true;
    }

    public void ensureBound() {
        bound = true;
    }

    public PendingRequest obtainRequest(boolean forceConnect) {
        return new PendingRequest(forceConnect);
    }

    public void submit(Runnable request) {
        request.run();
    }
}
