// Stand-in for the null failure helper (Dagger's Preconditions, AutoValue's null checks): throws NullPointerException with the message.
package common;

public final class NullChecks {
    public static void failNull(String message) {
        throw new NullPointerException(message);
    }
}
