// Stand-in for Glide's BitmapDrawableEncoder, registered in the registry.
package bitmap;

import pool.BitmapPool;

public class BitmapDrawableEncoder {
    public BitmapDrawableEncoder(int kind, BitmapPool bitmapPool, BitmapEncoder encoder) {
    }
}
