// Stand-in for the measurement feature flag keys.
package analytics.internal;

public final class FeatureFlags {
    public static final String useElapsedRealtime = "use_elapsed_realtime";
}
