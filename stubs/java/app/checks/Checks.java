// Stand-in for the argument and state checks that throw on failure.
package app.checks;

public final class Checks {
    public static void badArgument() {
        throw new IllegalArgumentException();
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidState(String message) {
        throw new IllegalStateException(message);
    }
}
