// Stand-in for kotlinx CoroutineDispatcher.
package scheduling;

import dispatch.LimitedRunner;

/**
 * kotlinx's isDispatchNeeded returns true by default; this interface has no default.
 */
public interface Dispatcher {
    boolean isDispatchNeeded(LimitedRunner context);

    void dispatch(LimitedRunner context, Runnable block);
}
