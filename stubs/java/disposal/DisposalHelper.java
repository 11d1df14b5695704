// Stand-in for the Rx helper that sets an observer's upstream only once.
package disposal;

import disposables.DisposableHandle;

import operators.ForwardingObserver;

public final class DisposalHelper {
    public static boolean setOnce(ForwardingObserver observer, DisposableHandle handle) {
        if (observer.upstream != null) {
            handle.dispose();
            return false;
        }
        observer.upstream = handle;
        return true;
    }
}
