// Stand-in for ExoPlayer's DataSource as a transfer listener sees it: the source bytes come from.
package transfer;

public interface TransferSource {
}
