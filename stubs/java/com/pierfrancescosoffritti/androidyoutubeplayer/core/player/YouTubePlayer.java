// Stand-in for the YouTube player library's YouTubePlayer: what a ready trailer player offers the app.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);
}
