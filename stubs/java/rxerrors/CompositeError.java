// Stand-in for RxJava CompositeException: two errors reported together.
package rxerrors;

public class CompositeError extends RuntimeException {
    public CompositeError(Throwable first, Throwable second) {
        super(first);
        addSuppressed(second);
    }
}
