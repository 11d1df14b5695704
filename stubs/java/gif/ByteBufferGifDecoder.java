// Stand-in for Glide's ByteBufferGifDecoder, registered in the registry.
package gif;

import android.content.Context;

import pool.ArrayPool;
import pool.BitmapPool;

import java.util.List;

public class ByteBufferGifDecoder {
    public ByteBufferGifDecoder(Context context, List parsers, BitmapPool bitmapPool, ArrayPool arrayPool) {
    }
}
