// Stand-in for CoordinatorLayout's child layout params: the child's behavior.
package coordinator;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public CoordinatorLayout.Behavior behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
