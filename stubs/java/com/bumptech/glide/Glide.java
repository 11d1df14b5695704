// Stand-in for Glide and its request manager: load(url) starts a request builder bound to the context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide getRetriever(Context context) {
        return new Glide(context);
    }

    public Glide get(Context context) {
        return new Glide(context);
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(context, url);
    }
}
