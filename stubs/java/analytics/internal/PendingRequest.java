// Stand-in for a measurement service request slot.
package analytics.internal;

public class PendingRequest {
    public final boolean forceConnect;

    public PendingRequest(boolean forceConnect) {
        this.forceConnect = forceConnect;
    }
}
