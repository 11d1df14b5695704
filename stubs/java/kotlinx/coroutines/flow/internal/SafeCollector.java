// Stand-in for kotlinx SafeCollector: wraps a collector in its context; releaseIntercepted() releases it.
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.FlowCollector;

public class SafeCollector implements FlowCollector {
    public SafeCollector(FlowCollector collector, CoroutineContext context) {
    }

    /**
     * Empty here, while kotlinx releases the intercepted continuation.
     */
    public void releaseIntercepted() {
    }
}
