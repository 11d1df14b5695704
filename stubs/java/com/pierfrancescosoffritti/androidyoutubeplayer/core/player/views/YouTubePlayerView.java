// Stand-in for the YouTube player library's YouTubePlayerView: a frame holding the legacy view's WebView player, and the automatic-initialization flag.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {
    public final LegacyYouTubePlayerView legacyTubePlayerView;
    public boolean enableAutomaticInitialization = true;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        legacyTubePlayerView = new LegacyYouTubePlayerView(new WebViewYouTubePlayer(new WebView(context)));
        addView(legacyTubePlayerView.webViewYouTubePlayer.webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only stored; nothing here initializes the player automatically, as the library does when
     * this is on.
     */
    public void setEnableAutomaticInitialization(boolean enable) {
        enableAutomaticInitialization = enable;
    }

    public void release() {
        legacyTubePlayerView.release();
    }
}
