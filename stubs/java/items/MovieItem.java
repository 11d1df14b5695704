// Stand-in for Glide's BitmapDrawableEncoder, registered in the registry.
package items;

import bitmap.BitmapEncoder;
import pool.BitmapPool;

public class MovieItem {
    public MovieItem(int kind, BitmapPool bitmapPool, BitmapEncoder encoder) {
    }
}
