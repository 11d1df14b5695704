// Stand-in for a library failure helper: turns a checked cause into an unchecked failure.
package errors;

public final class Failures {
    public static void fail(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
