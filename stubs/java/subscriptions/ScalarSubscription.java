// Stand-in for RxJava ScalarSubscription: emits one value to its subscriber.
package subscriptions;

import streams.Subscriber;

public class ScalarSubscription {
    /**
     * Ignores both arguments; RxJava's keeps them to emit on request.
     */
    public ScalarSubscription(Object value, Subscriber subscriber) {
    }
}
