// Stand-in for RxJava EmptySubscription: signals completion or an error to a subscriber.
package subscriptions;

import streams.Subscriber;

public final class EmptySubscription {
    /**
     * No onSubscribe call precedes the signal, unlike RxJava's EmptySubscription.
     */
    public static void complete(Subscriber subscriber) {
        subscriber.onComplete();
    }

    public static void error(Throwable e, Subscriber subscriber) {
        subscriber.onError(e);
    }
}
