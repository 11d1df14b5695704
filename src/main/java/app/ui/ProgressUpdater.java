/*
 * A self-rescheduling job reads the movie player's position each second. By mode, it either
 * updates the seek bar and time labels or stores the watched percentage.
 */
package app.ui;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.dashboard;
import com.vellaria.tv.player_movies;

/**
 * Once-a-second jobs of the movie player: 0 moves the seek bar and the times, 1 saves the watched
 * percentage that the movie's card shows.
 */
public final class ProgressUpdater implements Runnable {
    public final player_movies player;
    public final int mode;

    public ProgressUpdater(player_movies player, int mode) {
        this.player = player;
        this.mode = mode;
    }

    @Override
    public void run() {
        player_movies p = player;
        try {
            // Any exception, such as a null playerController, is swallowed, so the loop keeps
            // going.
            long pos = p.playerController.getCurrentPosition();
            long dur = p.playerController.getDuration();
            if (dur > 0 && mode == 0) {
                // Integer division: 90000 ms of 600000 ms gives 15.
                p.seekBar.setProgress((int) (pos * 100 / dur));
                p.currentTimeView.setText(player_movies.formatTime(p, pos));
                p.totalTimeView.setText(player_movies.formatTime(p, dur));
            } else if (dur > 0 && p.playerController.getPlaybackState() == 3) {
                AppUtils.putPref(p, "movie_percentage_" + AppUtils.dbId + "_" + dashboard.serverId + "_" + p.mediaId, String.valueOf(pos * 100 / dur));
            }
        } catch (Exception ignored) {
        }
        // Posted after every run, even a failed one, so a single post keeps the job repeating
        // every second.
        p.handler.postDelayed(this, 1000L);
    }
}
