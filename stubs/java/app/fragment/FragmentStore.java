// Stand-in for the fragment manager's store of active fragments, by key and by who.
package app.fragment;

import java.util.HashMap;

public class FragmentStore {
    public final HashMap<String, FragmentEntry> byKey = new HashMap<>();
    public final HashMap<String, HostedFragment> byWho = new HashMap<>();

    public FragmentEntry findByKey(String key) {
        return byKey.get(key);
    }

    public HostedFragment findFragmentByWho(String who) {
        return byWho.get(who);
    }
}
