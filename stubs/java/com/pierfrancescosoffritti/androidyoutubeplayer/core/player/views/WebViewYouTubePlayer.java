// Stand-in for the YouTube player library's WebView player: records the video it was asked to load and the commands it got, and sends each command to its WebView as JavaScript.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.webkit.WebView;

import java.util.ArrayList;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public class WebViewYouTubePlayer implements YouTubePlayer {
    public final WebView webView;
    public final ArrayList<String> commands = new ArrayList<>();
    public String videoId;
    public boolean released;

    public WebViewYouTubePlayer(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        invoke(webView, "loadVideo('" + videoId + "', " + startSeconds + ")");
    }

    public void invoke(WebView webView, String command) {
        commands.add(command);
        webView.loadUrl("javascript:" + (command.contains("(") ? command : command + "()"));
    }

    public void release() {
        released = true;
        webView.destroy();
    }
}
