// Stand-in for RxJava ObjectHelper.requireNonNull.
package support;

public final class ObjectChecks {
    public static Object requireNonNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
