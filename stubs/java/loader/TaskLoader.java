// Stand-in for the loader as MultiRoleHandler names it: its no-retry answer.
package loader;

public final class TaskLoader {
    public static final RetryAction NO_RETRY = new RetryAction(false, -9223372036854775807L);
}
