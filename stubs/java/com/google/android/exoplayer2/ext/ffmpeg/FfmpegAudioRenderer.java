// Stand-in for the FFmpeg audio renderer: its event dispatcher.
package com.google.android.exoplayer2.ext.ffmpeg;

import app.util.DispatchHolder;

public class FfmpegAudioRenderer {
    public DispatchHolder eventDispatcher;
}
