package media;

import android.media.MediaPlayer;

/** The card-click sound of the movies (1) and series (2) grids: released once it has played. */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;

    public PlayerCompletionListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is freed after one play and must not be used again. A sound that never
        // completes is not released here.
        mp.release();
    }
}
