// Stand-in for the loader's retry answer as MultiRoleHandler names it (a RetryDecision).
package loader;

public class RetryAction extends RetryDecision {
    public RetryAction(boolean retry, long retryDelayMs) {
        super(retry, retryDelayMs);
    }
}
