// Stand-in for Glide's GifDecoder, a model class key in the registry.
package gifdecoder;

public class GifDecoder {
}
