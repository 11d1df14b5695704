// Stand-in for the YouTube player library's YouTubePlayer: what a ready trailer player offers the app, and the listener told when it is ready.
package player;

public interface TrailerPlayer {
    interface Listener {
        void onReady(TrailerPlayer player);
    }

    void loadVideo(String videoId, float startSeconds);
}
