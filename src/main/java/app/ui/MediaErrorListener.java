package app.ui;

import android.media.MediaPlayer;

/** Background videos are decoration: a playback error is swallowed, no error dialog. */
public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int mode;

    public MediaErrorListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not then call the
        // completion listener.
        return true;
    }
}
