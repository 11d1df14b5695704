// Stand-in for the measurement session tracker component.
package analytics.internal;

public class SessionTracker {
    public Object host;
    public boolean ready;

    public void checkOnWorkerThread() {
    }

    public void ensureReady() {
        if (!ready) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void refresh() {
    }
}
