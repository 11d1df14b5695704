// Stand-in for ExoPlayer Assertions and BundleCollectionUtil: state/argument checks and list conversion.
package util;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.function.Function;

public final class Utils {
    /**
     * These checks always run here, while ExoPlayer's Assertions skip them when its
     * ASSERTIONS_ENABLED flag is off.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static ImmutableList convertAll(Function converter, List items) {
        Object[] converted = new Object[items.size()];
        for (int i = 0; i < converted.length; i++) {
            converted[i] = converter.apply(items.get(i));
        }
        return ImmutableList.copyOf(converted);
    }
}
