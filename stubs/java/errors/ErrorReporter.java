// Stand-in for Kotlin's error(): throws IllegalStateException with the message.
package errors;

public final class ErrorReporter {
    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
