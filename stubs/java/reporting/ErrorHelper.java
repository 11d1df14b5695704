// Stand-in for the helper that fails with a message.
package reporting;

public final class ErrorHelper {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
