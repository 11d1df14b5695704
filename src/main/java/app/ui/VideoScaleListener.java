/*
 * Scales the video view once the player is prepared so the video keeps its proportions and covers
 * the view, stretching one axis and letting the other overflow.
 */
package app.ui;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import com.vellaria.tv.R;

/** Scales the screen's videoView so the prepared video fills it without distortion (centre crop). */
public final class VideoScaleListener implements MediaPlayer.OnPreparedListener {
    public final Activity activity;
    public final int mode;

    public VideoScaleListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        View view = activity.findViewById(R.id.videoView);
        if (mediaPlayer.getVideoHeight() == 0 || view.getHeight() == 0) return;
        // Video aspect over view aspect: 1920x1080 in a 1280x960 view gives 1.778 / 1.333 = 1.333,
        // so the width grows by 1.333; a 4:3 video in a 16:9 view gives 0.75, so the height grows
        // by 1/0.75 = 1.333.
        float scale = ((float) mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight()) / ((float) view.getWidth() / view.getHeight());
        if (scale >= 1f) view.setScaleX(scale);
        else view.setScaleY(1f / scale);
    }
}
