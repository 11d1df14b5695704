// Stand-in for a library repository built from its options and preference store.
package storage;

import prefs.PrefStore;
import settings.OptionSet;

public class Repository {
    public final OptionSet options;
    public final PrefStore store;

    public Repository(OptionSet options, PrefStore store) {
        this.options = options;
        this.store = store;
    }
}
