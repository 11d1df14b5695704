// Stand-in for AndroidX NestedScrollView.OnScrollChangeListener with its arguments dropped: onScrollChanged() on each scroll change.
package view;

import androidx.core.widget.NestedScrollView;

public interface ScrollChangeCallback extends NestedScrollView.OnScrollChangeListener {
    void onScrollChanged();

    @Override
    default void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        onScrollChanged();
    }
}
