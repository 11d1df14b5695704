// Stand-in for a library collection factory: makes a new empty list.
package collect;

import java.util.ArrayList;
import java.util.List;

public final class CollectionFactory {
    public static List create() {
        return new ArrayList();
    }
}
