// Stand-in for ExoPlayer's DefaultRenderersFactory: holds the extension renderer mode.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public final Context context;
    public int extensionRendererMode;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
