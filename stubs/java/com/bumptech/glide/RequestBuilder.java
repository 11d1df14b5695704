// Stand-in for Glide's RequestBuilder: the shared image request plus bitmap transformations and delivery into a custom target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.function.UnaryOperator;

import images.ImageRequest;
import targets.ImageTarget;

public class RequestBuilder extends ImageRequest {
    private final Context context;

    RequestBuilder(Context context, String url) {
        super(url, 0);
        this.context = context;
    }

    @SafeVarargs
    public final RequestBuilder transform(UnaryOperator<Bitmap>... transformations) {
        transforms.addAll(Arrays.asList(transformations));
        return this;
    }

    public void into(ImageTarget target) {
        start(target, context);
    }

    @Override
    protected void show(Object target, Drawable drawable, boolean ready) {
        if (!(target instanceof ImageTarget)) super.show(target, drawable, ready);
        else if (ready) ((ImageTarget) target).onResourceReady(drawable);
        else ((ImageTarget) target).onPrepareLoad(drawable);
    }
}
