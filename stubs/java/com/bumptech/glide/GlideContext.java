// Stand-in for Glide's GlideContext: the application context and the experiments.
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import config.Experiments;

public class GlideContext extends ContextWrapper {
    public Experiments experiments;

    public GlideContext(Context base) {
        super(base);
    }
}
