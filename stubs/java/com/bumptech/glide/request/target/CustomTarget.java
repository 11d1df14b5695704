// Stand-in for Glide's CustomTarget: receives the placeholder and the loaded drawable instead of an ImageView.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class CustomTarget {
    public void onLoadStarted(Drawable placeholder) {
    }

    public void onLoadCleared(Drawable placeholder) {
    }

    public abstract void onResourceReady(Object resource);
}
