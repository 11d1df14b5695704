package app.ui;

import com.vellaria.tv.player;

import transfer.ByteTransferListener;
import transfer.TransferSource;

public final class PlayerLoadListener implements ByteTransferListener {
    public final player player;

    public PlayerLoadListener(player activity) {
        this.player = activity;
    }

    @Override
    public final void onBytesTransferred(TransferSource source, boolean isNetwork, int trackType) {
        if (isNetwork && trackType > 0) {
            player.bytesCounter.addAndGet(trackType);
        }
    }

    @Override
    public final void onTransferStart(TransferSource p0, boolean p1) {
    }

    @Override
    public final void onTransferEnd(TransferSource p0, boolean p1) {
    }
}
