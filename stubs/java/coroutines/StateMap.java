// Stand-in for AndroidX datastore MutablePreferences: a map of entries and its frozen flag.
package coroutines;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class StateMap {
    private final Map<Object, Object> map;
    public final Ref frozen;

    public StateMap(Map<Object, Object> map, boolean startFrozen) {
        this.map = map;
        frozen = new Ref(new AtomicBoolean(startFrozen));
    }

    public Map<Object, Object> asMap() {
        return map;
    }

    public static final class Ref {
        public final Object value;

        Ref(Object value) {
            this.value = value;
        }
    }
}
