// Stand-in for Fast Android Networking's InternalRunnable base: a queued job with its request's priority and sequence.
package tasks;

public abstract class PrioritizedRunnable implements Runnable {
    public int priority;
    public int sequence;
}
