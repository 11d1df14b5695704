// Stand-in for the check that a deferred value is provided only once.
package checks;

public final class Preconditions {
    public static void alreadySet() {
        throw new IllegalStateException("provide() can be called only once.");
    }
}
