// Stand-in for RxJava Observer.
package reactive;

import disposables.Disposable;

public interface StreamObserver {
    void onSubscribe(Disposable disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
