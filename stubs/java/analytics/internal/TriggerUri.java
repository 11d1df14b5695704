// Stand-in for the measurement trigger URI: its address, source and time.
package analytics.internal;

public class TriggerUri {
    public String uri;
    public int source;
    public long timestamp;
}
