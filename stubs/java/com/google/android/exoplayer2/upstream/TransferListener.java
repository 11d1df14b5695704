// Stand-in for ExoPlayer's TransferListener: told when a transfer starts, how many bytes arrived, and when it ends.
package com.google.android.exoplayer2.upstream;

import datasource.DataSource;

public interface TransferListener {
    void onTransferStart(DataSource source, boolean isNetwork);

    void onBytesTransferred(DataSource source, boolean isNetwork, int bytes);

    void onTransferEnd(DataSource source, boolean isNetwork);
}
