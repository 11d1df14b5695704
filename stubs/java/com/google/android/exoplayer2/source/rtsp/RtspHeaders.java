// Stand-in for ExoPlayer RtspHeaders' header-name helper: the name as given.
package com.google.android.exoplayer2.source.rtsp;

public final class RtspHeaders {
    /**
     * Returns the name unchanged, unlike ExoPlayer, which maps it to standard casing.
     */
    public static String convertToStandardHeaderName(String name) {
        return name;
    }
}
