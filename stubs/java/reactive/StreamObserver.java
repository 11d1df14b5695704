// Stand-in for an Rx observer.
package reactive;

import disposables.DisposableHandle;

public interface StreamObserver {
    void onSubscribe(DisposableHandle handle);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
