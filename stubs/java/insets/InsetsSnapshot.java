// Stand-in for AndroidX WindowInsetsCompat: its implementation and system window bottom.
package insets;

public class InsetsSnapshot {
    public InsetsImpl impl;

    public int systemWindowBottom() {
        return impl.getInsets(7).bottom;
    }
}
