// Stand-in for the measurement trigger-URI registration callback: its client and trigger.
package analytics.internal;

public class TriggerUriCallback {
    public Object client;
    public Object trigger;

    public void onFailure(Throwable t) {
    }
}
