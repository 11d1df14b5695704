// Stand-in for Glide's Downsampler, handed to the bitmap decoders.
package bitmap;

import android.util.DisplayMetrics;

import pool.ArrayPool;
import pool.BitmapPool;

import java.util.List;

public class Downsampler {
    public Downsampler(List parsers, DisplayMetrics metrics, BitmapPool bitmapPool, ArrayPool arrayPool) {
    }
}
