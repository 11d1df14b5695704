// Stand-in for RxJava's single-item observer.
package rx;

public interface ItemObserver {
    void onComplete();

    void onNext(Object item);

    void onError(Throwable error);
}
