// Stand-in for the measurement consent state.
package analytics.internal;

public enum ConsentState {
    UNINITIALIZED
}
