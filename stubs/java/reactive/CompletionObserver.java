// Stand-in for RxJava CompletableObserver.
package reactive;

import disposables.Disposable;

public interface CompletionObserver {
    void onSubscribe(Disposable disposable);

    void onComplete();

    void onError(Throwable error);
}
