/*
 * A Runnable that re-posts itself on the player's handler every second. Mode 0 updates the seek
 * bar as a percentage along with the current and total time labels. Other modes store the watched
 * percentage of the series as a preference keyed by AppUtils.dbId, dashboard.serverId and the
 * series id. Errors inside one tick are swallowed so that the loop carries on.
 */
package app.ui;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.dashboard;
import com.vellaria.tv.player_series;

public final class ProgressTicker implements Runnable {

    public final int mode;
    public final player_series player;

    public ProgressTicker(player_series activity, int mode) {
        this.mode = mode;
        this.player = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                player_series ps0 = player;
                try {
                    if (ps0.playerController != null) {
                        long pos = ps0.playerController.getCurrentPosition();
                        long dur = ps0.playerController.getDuration();
                        if (dur > 0) {
                            // The multiplication is done in long before the cast; for example,
                            // 90000 ms of 600000 ms gives 15. The dur > 0 check avoids dividing by
                            // zero while the duration is not yet known.
                            ps0.seekBar.setProgress((int) (pos * 100 / dur));
                            ps0.currentTimeView.setText(player_series.formatTime(ps0, pos));
                            ps0.totalTimeView.setText(player_series.formatTime(ps0, dur));
                        }
                    }
                } catch (Exception ignored) {
                }
                // Re-posting sits outside the try, so a tick that fails still schedules the next
                // one.
                ps0.handler.postDelayed(this, 1000L);
                break;

            default:
                player_series ps1 = player;
                try {
                    // Progress is saved only while the playback state equals 3.
                    if (ps1.playerController != null && ps1.playerController.getPlaybackState() == 3) {
                        long pos = ps1.playerController.getCurrentPosition();
                        long dur = ps1.playerController.getDuration();
                        if (dur > 0) {
                            int progress = (int) (pos * 100 / dur);
                            // For example, dbId 5, serverId 2 and series id 77 give the key
                            // "series_percentage_5_2_77".
                            StringBuilder sb = new StringBuilder("series_percentage_");
                            sb.append(AppUtils.dbId);
                            sb.append("_");
                            sb.append(dashboard.serverId);
                            sb.append("_");
                            sb.append(ps1.seriesId);
                            String key = sb.toString();
                            // The value is stored as a decimal string and overwritten on every
                            // qualifying tick.
                            AppUtils.putPref(ps1, key, String.valueOf(progress));
                        }
                    }
                } catch (Exception ignored) {
                }
                ps1.handler.postDelayed(this, 1000L);
                break;
        }
    }
}
