// Stand-in for AndroidX's RecyclerView.LayoutParams: an item view's size and margins.
package w1;

import android.view.ViewGroup;

public class h0_2 extends ViewGroup.MarginLayoutParams {
    public h0_2(int width, int height) {
        super(width, height);
    }
}
