/*
 * Counts bytes moved over the network: each onBytesTransferred call with the network flag set adds
 * its third argument to the player's bytesCounter through addAndGet. Zero or negative values, and
 * start and end events, change nothing.
 */
package app.ui;

import com.vellaria.tv.player;

import com.google.android.exoplayer2.upstream.TransferListener;
import datasource.DataSource;

public final class PlayerLoadListener implements TransferListener {
    public final player player;

    public PlayerLoadListener(player activity) {
        this.player = activity;
    }

    @Override
    public final void onBytesTransferred(DataSource source, boolean isNetwork, int trackType) {
        if (isNetwork && trackType > 0) {
            player.bytesCounter.addAndGet(trackType);
        }
    }

    @Override
    public final void onTransferStart(DataSource p0, boolean p1) {
    }

    @Override
    public final void onTransferEnd(DataSource p0, boolean p1) {
    }
}
