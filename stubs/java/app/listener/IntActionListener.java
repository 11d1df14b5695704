// Stand-in for the null-check helper that reports a null with its message.
package app.listener;

public final class IntActionListener {
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
