// Stand-in for Play services' Preconditions: null checks.
package accounts;

public final class Checks {
    public static void notNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }
}
