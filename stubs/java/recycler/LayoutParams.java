// Stand-in for AndroidX's RecyclerView.LayoutParams: an item view's size and margins.
package recycler;

import android.view.ViewGroup;

public class LayoutParams extends ViewGroup.MarginLayoutParams {
    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
