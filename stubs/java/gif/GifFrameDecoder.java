// Stand-in for Glide's GifFrameResourceDecoder, registered in the registry.
package gif;

import pool.BitmapPool;

public class GifFrameDecoder {
    public GifFrameDecoder(BitmapPool bitmapPool) {
    }
}
