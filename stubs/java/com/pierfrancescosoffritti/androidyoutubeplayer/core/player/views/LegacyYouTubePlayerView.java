// Stand-in for the YouTube player library's LegacyYouTubePlayerView: holds the WebView player, which initialize() makes ready on the main looper.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.os.Handler;
import android.os.Looper;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public class LegacyYouTubePlayerView {
    public final WebViewYouTubePlayer webViewYouTubePlayer;

    public LegacyYouTubePlayerView(WebViewYouTubePlayer webViewYouTubePlayer) {
        this.webViewYouTubePlayer = webViewYouTubePlayer;
    }

    public void initialize(YouTubePlayerListener listener, boolean handleNetworkEvents, Object playerOptions, String videoId) {
        WebViewYouTubePlayer player = webViewYouTubePlayer;
        player.videoId = videoId;
        player.webView.getSettings().setJavaScriptEnabled(true);
        // Reports ready on the next main-loop turn; the library first waits for its web player to
        // load.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!player.released) listener.onReady(player);
        });
    }

    public void release() {
        webViewYouTubePlayer.release();
    }
}
