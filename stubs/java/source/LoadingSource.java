// Stand-in for ExoPlayer SequenceableLoader: a loading source of the player.
package source;

public interface LoadingSource {
    boolean continueLoading(long position);

    boolean isLoading();

    long getNextLoadPosition();

    long getBufferedPosition();

    void reevaluateBuffer(long position);
}
