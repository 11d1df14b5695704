// Stand-in for the YouTube player library's YouTubePlayerView: a frame holding the WebView player t; u is the automatic-initialization flag.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import webplayer.WebViewPlayer;

public class YouTubePlayerView extends FrameLayout {
    public final WebViewPlayer t;
    public boolean u = true;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        t = new WebViewPlayer(new WebView(context));
        addView(t.webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnableAutomaticInitialization(boolean enable) {
        u = enable;
    }

    public void release() {
        t.release();
    }
}
