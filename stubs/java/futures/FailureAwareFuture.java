// Stand-in for Guava InternalFutureFailureAccess: a future that reports its failure directly.
package futures;

public interface FailureAwareFuture {
    Throwable peekFailure();
}
