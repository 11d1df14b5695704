package ui;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.player;

/** The live player's external-player button (mode 0): hands the current stream to a video app of the user's choice. */
public final class ExternalPlayerClickListener implements View.OnClickListener {
    public final player player;
    public final ImageView button;
    public final int mode;

    public ExternalPlayerClickListener(player player, ImageView button, int mode) {
        this.player = player;
        this.button = button;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // currentUrl is read at click time, so the chooser gets the stream playing at that moment,
        // not the one playing when the listener was built.
        AppUtils.openVideoPlayerChooser(player, player.currentUrl);
    }
}
