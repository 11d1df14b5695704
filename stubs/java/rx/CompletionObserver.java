// Stand-in for RxJava's completion observer.
package rx;

public interface CompletionObserver {
    void onStart();

    void onError(Throwable error);
}
