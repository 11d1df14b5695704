// Stand-in for Guava's ImmutableList.of as ExoPlayer bundles it: an unmodifiable one-item list.
package collections;

import java.util.Collections;
import java.util.List;

public class ReadOnlyList {
    public static <E> List<E> of(E item) {
        return Collections.singletonList(item);
    }
}
