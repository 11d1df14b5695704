// Stand-in for the measurement flag reader: yields one configured value.
package analytics.internal;

public interface FlagReader {
    Object getConfigValue();
}
