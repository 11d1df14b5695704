// Stand-in for Glide's GlideContext: the application context and the experiments.
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import config.Experiments;

public class g_2 extends ContextWrapper {
    public Experiments h;

    public g_2(Context base) {
        super(base);
    }
}
