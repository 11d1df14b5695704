// Stand-in for Glide's CenterCrop: crops the bitmap's centre to the screen's aspect ratio (its only use is full-screen backgrounds).
package com.bumptech.glide.load.resource.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.util.function.UnaryOperator;

public class CenterCrop implements UnaryOperator<Bitmap> {
    @Override
    public Bitmap apply(Bitmap b) {
        // Screen ratio, unlike Glide's target-size crop and scale.
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) m.widthPixels / m.heightPixels;
        int w = Math.max(1, Math.min(b.getWidth(), Math.round(b.getHeight() * ratio)));
        int h = Math.max(1, Math.min(b.getHeight(), Math.round(b.getWidth() / ratio)));
        return Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, w, h);
    }
}
