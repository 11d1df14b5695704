// Stand-in for a loading source of the player (a sequenceable loader).
package buffering;

public interface LogoutCallback {
    boolean continueLoading(long position);

    boolean isLoading();

    long getNextLoadPosition();

    long getBufferedPosition();

    void reevaluateBuffer(long position);
}
