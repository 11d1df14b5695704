// Stand-in for Glide's BitmapDrawable and stream bitmap decoders, registered in the registry.
package bitmap;

import android.content.res.Resources;

import decode.ResourceDecoder;
import drawable.ResourceDrawableDecoder;
import pool.ArrayPool;
import pool.BitmapPool;

public class BitmapDecoderAdapter implements decode.ResourceDecoder {
    public BitmapDecoderAdapter(Resources resources, ResourceDecoder decoder) {
    }

    public BitmapDecoderAdapter(int kind, Downsampler downsampler, ArrayPool arrayPool) {
    }

    public BitmapDecoderAdapter(int kind, ResourceDrawableDecoder decoder, BitmapPool bitmapPool) {
    }
}
