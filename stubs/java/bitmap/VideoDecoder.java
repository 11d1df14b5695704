// Stand-in for Glide's VideoDecoder, registered in the registry.
package bitmap;

import pool.BitmapPool;

public class VideoDecoder implements decode.ResourceDecoder {
    public VideoDecoder(BitmapPool bitmapPool, Object initializer) {
    }
}
