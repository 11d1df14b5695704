// Stand-in for the YouTube player library's WebView player: becomes ready on the main looper, records the video it was asked to load and the commands it got, and sends each command to its WebView as JavaScript.
package webplayer;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;

import player.TrailerPlayer;

public class WebViewPlayer implements TrailerPlayer {
    public final WebView webView;
    public final ArrayList<String> commands = new ArrayList<>();
    public String videoId;
    public boolean released;

    public WebViewPlayer(WebView webView) {
        this.webView = webView;
    }

    public void a(TrailerPlayer.Listener listener, boolean handleNetworkEvents, Object playerOptions, String videoId) {
        this.videoId = videoId;
        webView.getSettings().setJavaScriptEnabled(true);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!released) listener.onReady(this);
        });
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
