package app.ui;

import com.vellaria.tv.MovieDetailsActivity;
import com.vellaria.tv.SeriesDetailsActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

/**
 * Ready trailer player of the movie (0) or series (1) details screen: loads the trailer key, marks
 * the automatic start as done and lets the details hide while the trailer plays.
 */
public final class TrailerPlayerListener implements YouTubePlayerListener {
    public final Object activity;
    public final String key;
    public final int mode;

    public TrailerPlayerListener(Object activity, String key, int mode) {
        this.activity = activity;
        this.key = key;
        this.mode = mode;
    }

    @Override
    public void onReady(YouTubePlayer player) {
        // The trailer starts from 0 seconds.
        player.loadVideo(key, 0f);
        if (mode == 0) {
            MovieDetailsActivity a = (MovieDetailsActivity) activity;
            a.trailerPlayer = player;
            a.autoTrailerPlayed = true;
            a.controlsAutoHideEnabled = true;
            a.resetHideTimer();
            // Movie task 0 is posted 2500 ms after the trailer is ready.
            a.mainHandler.postDelayed(new MovieDetailsTask(a, 0), 2500L);
        } else {
            SeriesDetailsActivity a = (SeriesDetailsActivity) activity;
            a.trailerPlayer = player;
            // The series screen sets fetchFailed and autoHideEnabled, then shows the controls for
            // a while instead of posting a delayed task.
            a.fetchFailed = true;
            a.autoHideEnabled = true;
            a.showControlsTemporarily();
        }
    }
}
