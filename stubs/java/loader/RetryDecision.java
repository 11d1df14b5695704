// Stand-in for the loader's answer to a failed load: retry (after a delay) or not.
package loader;

public class RetryDecision {
    public final boolean retry;
    public final long retryDelayMs;

    public RetryDecision(boolean retry, long retryDelayMs) {
        this.retry = retry;
        this.retryDelayMs = retryDelayMs;
    }
}
