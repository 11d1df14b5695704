// Stand-in for ExoPlayer Loader.LoadErrorAction.
package loading;

public final class RetryAction {
    public final boolean retry;

    public RetryAction(boolean retry) {
        this.retry = retry;
    }
}
