// Stand-in for a data store: updates its data with a suspending transform and exposes its data.
package storage;

import coroutines.ResumeHandle;
import coroutines.SuspendFunction;

import streams.ValueStream;

public interface StoreDelegate {
    Object update(SuspendFunction transform, ResumeHandle continuation);

    ValueStream getConfig();
}
