// Stand-in for Glide's CustomTarget / Picasso's Target: receives the placeholder and the loaded drawable instead of an ImageView.
package targets;

import android.graphics.drawable.Drawable;

public abstract class ImageTarget {
    public void onPrepareLoad(Drawable placeholder) {
    }

    public void onLoadCleared(Drawable placeholder) {
    }

    public abstract void onResourceReady(Object resource);
}
