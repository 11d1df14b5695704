// Stand-in for ExoPlayer's Format: the bitrate of the playing stream.
package com.google.android.exoplayer2;

public class Format {
    public final int bitrate;

    Format(int bitrate) {
        this.bitrate = bitrate;
    }
}
