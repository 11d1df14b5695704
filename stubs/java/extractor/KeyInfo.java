// Stand-in for ExoPlayer TrackOutput.CryptoData: a track's encryption mode, blocks and key id.
package extractor;

public class KeyInfo {
    public final int mode;
    public final int encryptedBlocks;
    public final int clearBlocks;
    public final byte[] keyId;

    public KeyInfo(int mode, int encryptedBlocks, int clearBlocks, byte[] keyId) {
        this.mode = mode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
        this.keyId = keyId;
    }
}
