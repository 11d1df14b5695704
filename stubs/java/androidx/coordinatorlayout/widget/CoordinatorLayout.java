// Stand-in for AndroidX CoordinatorLayout: a frame layout keeping the last insets and whether it draws the status bar background, and the behavior of a child.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import insets.InsetsSnapshot;

public class CoordinatorLayout extends FrameLayout {
    /** A child's behavior: by default it leaves the window insets as they are. */
    public static class Behavior {
        public InsetsSnapshot onApplyWindowInsets(CoordinatorLayout parent, View child, InsetsSnapshot insets) {
            return insets;
        }
    }

    public Object mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
