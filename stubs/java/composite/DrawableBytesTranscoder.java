// Stand-in for Glide's DrawableBytesTranscoder, registered in the registry.
package composite;

import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import pool.BitmapPool;
import transcode.GifBytesTranscoder;

public class DrawableBytesTranscoder {
    public DrawableBytesTranscoder(BitmapPool bitmapPool, BitmapBytesTranscoder bitmapTranscoder, GifBytesTranscoder gifTranscoder, int kind) {
    }
}
