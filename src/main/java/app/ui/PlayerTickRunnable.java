/*
 * Each instance runs one job on the player activity's handler and, except for the focus job,
 * reposts itself to keep ticking. The clock runs every 1000 ms, the buffer poller every 300 ms and
 * the bitrate poller every 1000 ms. Nothing in run stops these loops; they end only if their
 * pending callbacks are removed from handler. The buffer poller writes its percentage into the
 * status text only while the progress bar is visible.
 */
package app.ui;

import com.vellaria.tv.player;

import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayerImpl;

import util.PlaybackUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Periodic jobs of the player screen.
 * Discriminator selects the job:
 *  0 = focus the channel list
 *  1 = date/time ticker
 *  2 = buffered percentage poller
 *  other = bitrate poller
 */
public final class PlayerTickRunnable implements Runnable {
    public final int action;
    public final player player;

    public PlayerTickRunnable(player activity, int type) {
        this.action = type;
        this.player = activity;
    }

    @Override
    public final void run() {
        player activity;
        switch (action) {
            case 0:
                this.player.listChannels.requestFocus();
                break;
                
            case 1:
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String dateStr = dateFormat.format(new Date());
                activity = this.player;
                activity.date.setText(dateStr);
                
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                String timeStr = timeFormat.format(new Date());
                activity = this.player;
                activity.time.setText(timeStr);
                
                // A fresh instance is posted instead of this one, which gives the same one-second
                // loop.
                this.player.handler.postDelayed(new PlayerTickRunnable(this.player, 1), 1000);
                return;
                
            case 2:
                activity = this.player;
                
                try {
                    if (activity.exoPlayer != null) {
                        // Any exception from these player calls is caught below and only skips
                        // this tick's update.
                        activity.exoPlayer.verifyApplicationThread();
                        
                        long currentPos;
                        ExoPlayerImpl internalPlayer = activity.exoPlayer.player;
                        internalPlayer.verifyApplicationThread();
                        
                        // While an ad plays, the buffered position is the ad's own buffered
                        // position if the ad period is also the one loading, and the ad's full
                        // duration otherwise. Outside ads it is the content's buffered position.
                        if (internalPlayer.isPlayingAd()) {
                            PlaybackInfo state = internalPlayer.playbackInfo;
                            if (state.loadingMediaPeriodId.equals(state.periodId)) {
                                currentPos = PlaybackUtil.usToMs(internalPlayer.playbackInfo.bufferedPositionUs);
                            } else {
                                currentPos = internalPlayer.getDuration();
                            }
                        } else {
                            currentPos = internalPlayer.getContentBufferedPosition();
                        }
                        
                        long duration = activity.exoPlayer.getDuration();
                        int percent = 0;
                        
                        // -9223372036854775807L marks an unknown time
                        if (currentPos == -9223372036854775807L || duration == -9223372036854775807L) {
                            percent = 0;
                        } else if (duration == 0L) {
                            // A zero duration shows 100 instead of dividing by zero.
                            percent = 100;
                        } else {
                            // For example, 45000 ms buffered of 60000 ms gives 4500000 / 60000 =
                            // 75, shown as "75%"; a buffer past the end, such as 66000 ms,
                            // computes 110 and is clamped to 100.
                            percent = (int) ((currentPos * 100) / duration);
                            percent = PlaybackUtil.constrainValue(percent, 0, 100);
                        }
                        
                        if (percent >= 0 && percent <= 100) {
                            if (activity.progressBar.getVisibility() == 0) {
                                activity.status.setText(percent + "%");
                            }
                        }
                    }
                } catch (Exception ex) {
                    // ignore
                }
                
                // This repost happens even when exoPlayer is null or an exception was caught, so
                // polling keeps going until a player exists.
                activity.handler.postDelayed(this, 300);
                return;
                
            default:
                activity = this.player;
                
                try {
                    // updateBitrate is static on player and takes the activity. Failures are
                    // ignored, and the next poll still follows a second later.
                    player.updateBitrate(activity);
                } catch (Exception ex) {
                    // ignore
                }
                
                activity.handler.postDelayed(this, 1000);
                break;
        }
    }
}
