// Stand-in for ExoPlayer Loader.LoadErrorAction: whether to retry, and after what delay.
package loading;

public final class RetryAction {
    public final boolean retry;
    public final long retryDelayMs;

    public RetryAction(boolean retry, long retryDelayMs) {
        this.retry = retry;
        this.retryDelayMs = retryDelayMs;
    }
}
