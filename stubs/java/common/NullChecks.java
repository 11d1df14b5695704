// Stand-in for Dagger's Preconditions null failure.
package common;

public final class NullChecks {
    public static void failNull(String message) {
        throw new NullPointerException(message);
    }
}
