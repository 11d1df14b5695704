// Stand-in for Guava Futures.getDone: the value of a finished future.
package futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class FutureResults {
    public static Object getDone(ListenableFuture future) throws ExecutionException {
        return Futures.getDone(future);
    }
}
