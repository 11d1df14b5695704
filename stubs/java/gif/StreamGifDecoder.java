// Stand-in for Glide's StreamGifDecoder, registered in the registry.
package gif;

import pool.ArrayPool;

import java.util.List;

public class StreamGifDecoder {
    public StreamGifDecoder(List parsers, ByteBufferGifDecoder decoder, ArrayPool arrayPool) {
    }
}
