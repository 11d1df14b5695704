// Stand-in for the Rx helper that sets an observer's upstream only once.
package disposal;

import disposables.Disposable;

import operators.ForwardingObserver;

public final class DisposalHelper {
    /**
     * RxJava also reports a second set through RxJavaPlugins.onError; this stub only disposes it.
     */
    public static boolean setOnce(ForwardingObserver observer, Disposable handle) {
        if (observer.upstream != null) {
            handle.dispose();
            return false;
        }
        observer.upstream = handle;
        return true;
    }
}
