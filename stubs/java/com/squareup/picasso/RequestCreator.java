// Stand-in for Picasso's RequestCreator: shows the placeholder, fetches the URL over HTTP(S) on a background thread, decodes it with BitmapFactory and delivers the picture (or the error drawable) on the main thread.
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.UnaryOperator;

public class RequestCreator {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    private static final Map<Object, RequestCreator> ACTIVE = new WeakHashMap<>();
    protected final String url;
    protected final int resourceId;
    protected int placeholderId;
    protected int errorId;
    protected final ArrayList<UnaryOperator<Bitmap>> transforms = new ArrayList<>();

    public RequestCreator(String url, int resourceId) {
        this.url = url;
        this.resourceId = resourceId;
    }

    public RequestCreator placeholder(int id) {
        placeholderId = id;
        return this;
    }

    public RequestCreator error(int id) {
        errorId = id;
        return this;
    }

    /**
     * No main-thread check here, unlike Picasso, whose into throws IllegalStateException off the
     * main thread.
     */
    public void into(ImageView view) {
        start(view, view.getContext());
    }

    protected void start(Object target, Context context) {
        synchronized (ACTIVE) {
            ACTIVE.put(target, this);
        }
        if (placeholderId != 0) show(target, context.getDrawable(placeholderId), false);
        Handler main = new Handler(Looper.getMainLooper());
        if (resourceId != 0) {
            main.post(() -> deliver(target, context.getDrawable(resourceId), true));
            return;
        }
        POOL.execute(() -> {
            Bitmap bitmap = fetch(url);
            for (UnaryOperator<Bitmap> t : transforms) {
                if (bitmap != null) bitmap = t.apply(bitmap);
            }
            Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) deliver(target, new BitmapDrawable(context.getResources(), result), true);
                else if (errorId != 0) deliver(target, context.getDrawable(errorId), false);
            });
        });
    }

    private void deliver(Object target, Drawable drawable, boolean ready) {
        synchronized (ACTIVE) {
            if (ACTIVE.get(target) != this) return;
            ACTIVE.remove(target);
        }
        show(target, drawable, ready);
    }

    protected void show(Object target, Drawable drawable, boolean ready) {
        ((ImageView) target).setImageDrawable(drawable);
    }

    /**
     * Every request goes to the network afresh; Picasso would first check its memory cache for a
     * repeated URL.
     */
    static Bitmap fetch(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(15000);
            if (c.getResponseCode() / 100 != 2) return null;
            try (InputStream in = c.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
