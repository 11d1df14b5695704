/*
 * Wraps a PrioritizedRunnable in a FutureTask with a null result and orders such tasks: the higher
 * priority ordinal comes first, then the lower sequence.
 */
package app.util;

import java.util.concurrent.FutureTask;

import ordering.PriorityOrdinals;

public final class PriorityFutureTask extends FutureTask implements Comparable {
    public final tasks.PrioritizedRunnable request;

    public PriorityFutureTask(tasks.PrioritizedRunnable request) {
        super(request, null);
        this.request = request;
    }

    @Override
    public final int compareTo(Object other) {
        PriorityFutureTask task = (PriorityFutureTask) other;
        tasks.PrioritizedRunnable request = this.request;

        int myPriority = request.priority;
        int otherPriority = task.request.priority;

        if (myPriority != otherPriority) {
            // The reversed subtraction puts the higher ordinal first: ordinal 2 against 0 gives 0
            // - 2 = -2, so this task sorts earlier.
            int priorityDiff = PriorityOrdinals.ordinalOf(otherPriority) - PriorityOrdinals.ordinalOf(myPriority);
            return priorityDiff;
        }

        // Equal priorities fall back to sequence, smaller first; for example, 3 against 7 gives
        // -4.
        return request.sequence - task.request.sequence;
    }
}
