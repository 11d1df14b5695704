// Stand-in for the error raised when a Glide module is left over after registration.
package failures;

import java.util.Iterator;

public final class Failures {
    public static RuntimeException fromIterator(Iterator iterator) {
        return new IllegalStateException("Unexpected module: " + iterator.next());
    }
}
