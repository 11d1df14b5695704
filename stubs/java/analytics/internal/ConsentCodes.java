// Stand-in for the measurement consent code table: maps a stored code character to a state.
package analytics.internal;

public final class ConsentCodes {
    public static ConsentState fromCode(char code) {
        return ConsentState.UNINITIALIZED;
    }
}
