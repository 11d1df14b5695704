// Stand-in for Glide's GifDrawableBytesTranscoder, registered in the registry.
package transcode;

public class GifBytesTranscoder {
    public GifBytesTranscoder(int kind) {
    }
}
