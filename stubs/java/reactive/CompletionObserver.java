// Stand-in for an Rx completable observer.
package reactive;

import disposables.DisposableHandle;

public interface CompletionObserver {
    void onSubscribe(DisposableHandle handle);

    void onComplete();

    void onError(Throwable error);
}
