// Stand-in for the measurement client kinds a registration names.
package analytics.internal;

public enum ClientKind {
    SGTM_CLIENT
}
