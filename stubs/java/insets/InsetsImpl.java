// Stand-in for AndroidX WindowInsetsCompat.Impl.
package insets;

import graphics.InsetValues;

public interface InsetsImpl {
    InsetValues getInsets(int typeMask);

    default boolean isConsumed() {
        return false;
    }
}
