// Stand-in for Reactive Streams' Publisher.
package reactive;

import streams.Subscriber;

public interface Publisher {
    void subscribe(Subscriber subscriber);
}
