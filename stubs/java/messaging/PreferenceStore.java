// Stand-in for the in-app messaging shared preferences.
package messaging;

import java.util.HashMap;
import java.util.Map;

public class PreferenceStore {
    public final Map<String, Boolean> values = new HashMap<>();

    public void setBoolean(String key, boolean value) {
        values.put(key, value);
    }
}
