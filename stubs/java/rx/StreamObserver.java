// Stand-in for RxJava Observer.
package rx;

import disposable.Disposable;

public interface StreamObserver {
    void onSubscribe(Disposable disposable);

    void onNext(Object item);

    void onError(Throwable error);
}
