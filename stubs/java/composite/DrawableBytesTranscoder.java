// Stand-in for Glide's DrawableBytesTranscoder, registered in the registry.
package composite;

import com.google.android.gms.internal.measurement.ef_2;
import pool.BitmapPool;
import transcode.GifBytesTranscoder;

public class DrawableBytesTranscoder {
    public DrawableBytesTranscoder(BitmapPool bitmapPool, ef_2 bitmapTranscoder, GifBytesTranscoder gifTranscoder, int kind) {
    }
}
