// Stand-in for ExoPlayer's TransferListener: told when a transfer starts, how many bytes arrived, and when it ends.
package transfer;

public interface ByteTransferListener {
    void onTransferStart(TransferSource source, boolean isNetwork);

    void onBytesTransferred(TransferSource source, boolean isNetwork, int bytes);

    void onTransferEnd(TransferSource source, boolean isNetwork);
}
