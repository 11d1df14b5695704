// Stand-in for window insets as CoordinatorLayout reads them: the implementation and the top inset.
package insets;

public class InsetsWrapper {
    public InsetsImpl impl;

    public int topInset() {
        return impl.getInsets(1).top;
    }
}
