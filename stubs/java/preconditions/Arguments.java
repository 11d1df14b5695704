// Stand-in for Guava's Preconditions argument failure.
package preconditions;

public final class Arguments {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
