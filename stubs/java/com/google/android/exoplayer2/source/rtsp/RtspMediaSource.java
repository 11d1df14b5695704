// Stand-in for ExoPlayer's RtspMediaSource: its RtspPlaybackException, an IOException naming the failed stream.
package com.google.android.exoplayer2.source.rtsp;

import java.io.IOException;

public class RtspMediaSource {
    public static class RtspPlaybackException extends IOException {
        public RtspPlaybackException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
