// Stand-in for Glide's RequestBuilder: the shared image request plus bitmap transformations and delivery into a custom target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.function.UnaryOperator;

import com.squareup.picasso.RequestCreator;
import com.bumptech.glide.request.target.CustomTarget;

public class RequestBuilder extends RequestCreator {
    private final Context context;

    RequestBuilder(Context context, String url) {
        super(url, 0);
        this.context = context;
    }

    @SafeVarargs
    public final RequestBuilder transform(UnaryOperator<Bitmap>... transformations) {
        // Each call adds to the earlier transformations here, whereas in Glide a later transform()
        // call replaces the earlier one for bitmaps.
        transforms.addAll(Arrays.asList(transformations));
        return this;
    }

    public void into(CustomTarget target) {
        start(target, context);
    }

    @Override
    protected void show(Object target, Drawable drawable, boolean ready) {
        if (!(target instanceof CustomTarget)) super.show(target, drawable, ready);
        else if (ready) ((CustomTarget) target).onResourceReady(drawable);
        else ((CustomTarget) target).onLoadStarted(drawable);
    }
}
