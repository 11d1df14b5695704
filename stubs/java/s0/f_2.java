// Stand-in for AndroidX NestedScrollView.OnScrollChangeListener with its arguments dropped: m() on each scroll change.
package s0;

import androidx.core.widget.NestedScrollView;

public interface f_2 extends NestedScrollView.OnScrollChangeListener {
    void m();

    @Override
    default void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        m();
    }
}
