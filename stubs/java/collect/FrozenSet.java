// Stand-in for an immutable set.
package collect;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public class FrozenSet extends AbstractSet {
    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
