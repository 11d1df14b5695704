// Stand-in for an Rx observer passing items on to its downstream once subscribed.
package operators;

import disposables.Disposable;

public class ForwardingObserver {
    public Object downstream;
    public Disposable upstream;
}
