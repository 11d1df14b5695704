// Stand-in for ExoPlayer's StyledPlayerView: the view the player renders into; holds its player and display settings.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class StyledPlayerView extends AspectRatioFrameLayout {
    public SimpleExoPlayer player;
    public boolean useController = true;
    public int resizeMode;
    public boolean keepContentOnPlayerReset;

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the player; nothing renders, unlike ExoPlayer, which attaches its video surface.
     */
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setKeepContentOnPlayerReset(boolean keep) {
        this.keepContentOnPlayerReset = keep;
    }
}
