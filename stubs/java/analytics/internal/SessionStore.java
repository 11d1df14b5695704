// Stand-in for the measurement local store component.
package analytics.internal;

public class SessionStore {
    public boolean open;

    public void ensureOpen() {
        open = true;
    }
}
