// Stand-in for AndroidX WindowInsetsCompat: its implementation, system window bottom and top inset.
package insets;

public class InsetsSnapshot {
    public InsetsImpl impl;

    public int systemWindowBottom() {
        return impl.getInsets(7).bottom;
    }

    public int topInset() {
        return impl.getInsets(1).top;
    }
}
