/*
 * Once a MediaPlayer is prepared, turns on looping so playback restarts from the beginning when it
 * reaches the end; every mode value does the same.
 */
package app.ui;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;

    public LoopingPreparedListener(int mode){
        this.mode = mode;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (mode){
        case 0:
                mediaPlayer.setLooping(true);
        break;
        default:
                mediaPlayer.setLooping(true);
        break;
    }}
}
