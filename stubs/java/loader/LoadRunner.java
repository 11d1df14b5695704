// Stand-in for the loader: its no-retry answer.
package loader;

public final class LoadRunner {
    public static final RetryDecision NO_RETRY = TaskLoader.NO_RETRY;
}
