// Stand-in for Glide's ByteBuffer/ParcelFileDescriptor bitmap decoders, registered in the registry.
package bitmap;

public class DownsamplerDecoder implements decode.ResourceDecoder {
    public DownsamplerDecoder(Downsampler downsampler, int kind) {
    }
}
