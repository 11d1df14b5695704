// Stand-in for ExoPlayer's ExoPlayer interface and its Builder: the builder holds the renderer factory and media source factory supplier for the player.
package com.google.android.exoplayer2;

import android.content.Context;

import playback.SourceFactorySupplier;

public interface ExoPlayer extends Player {
    class Builder {
        public final Context context;
        public final DefaultRenderersFactory rendererFactory;
        public boolean buildCalled;
        public SourceFactorySupplier mediaSourceFactorySupplier;

        public Builder(Context context, DefaultRenderersFactory rendererFactory) {
            this.context = context;
            this.rendererFactory = rendererFactory;
        }
    }
}
