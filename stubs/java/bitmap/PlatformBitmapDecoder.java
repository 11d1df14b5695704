// Stand-in for Glide's ImageDecoder-based bitmap decoders, registered in the registry.
package bitmap;

public class PlatformBitmapDecoder implements decode.ResourceDecoder {
    public PlatformBitmapDecoder(int kind) {
    }
}
