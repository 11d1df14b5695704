// Stand-in for Glide's BitmapEncoder, registered in the registry.
package bitmap;

import pool.ArrayPool;

public class BitmapEncoder {
    public BitmapEncoder(ArrayPool arrayPool) {
    }
}
