// Stand-in for the helper that rethrows a checked failure unchecked.
package extractor;

public final class Failures {
    public static void propagate(Exception e) {
        throw new RuntimeException(e);
    }
}
