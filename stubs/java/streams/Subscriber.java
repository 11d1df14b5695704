// Stand-in for Reactive Streams' Subscriber.
package streams;

/**
 * Reactive Streams' Subscriber also has onNext; this stub leaves it out.
 */
public interface Subscriber {
    void onSubscribe(Object subscription);

    void onError(Throwable t);

    void onComplete();
}
