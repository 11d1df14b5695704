// Stand-in for ExoPlayer Loader's shared error actions.
package loading;

public final class LoadRunner {
    public static final RetryAction RETRY = new RetryAction(true, -9223372036854775807L);
    public static final RetryAction DONT_RETRY = new RetryAction(false, -9223372036854775807L);
}
