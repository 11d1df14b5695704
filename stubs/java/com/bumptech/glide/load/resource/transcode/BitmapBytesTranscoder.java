// Stand-in for Glide's BitmapBytesTranscoder, registered in the registry.
package com.bumptech.glide.load.resource.transcode;

public class BitmapBytesTranscoder {
    public BitmapBytesTranscoder(int kind) {
    }
}
