// Stand-in for Glide's AnimatedImageDrawable resource.
package image;

import android.graphics.drawable.AnimatedImageDrawable;

public class AnimatedResource {
    public final int kind;
    public final AnimatedImageDrawable drawable;

    public AnimatedResource(int kind, AnimatedImageDrawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
