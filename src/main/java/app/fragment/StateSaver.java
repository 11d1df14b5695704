/*
 * Produces the Bundle that saveState returns. For a non-zero kind the steps run in a fixed order.
 * First each BundleSource in v is turned into a Bundle, then each StateProvider in t is asked for
 * its state, and every result is handed to D with its key. Only after that are the entries of s
 * gathered, in insertion order, into KeyValuePairs for BundleFactory.fromPairs.
 */
package app.fragment;

import android.os.Bundle;

import bundles.BundleFactory;


import com.google.android.gms.internal.measurement.ue_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import savedstate.StateProvider;

import statestore.BundleSource;

import tuples.KeyValuePair;

/**
 * Saves state for one of two sources chosen by kind. Kind 0 delegates to a FragmentManager. Any other
 * kind reads the maps of a ue_2 and writes their entries back through D before building the
 * Bundle.
 */
public final class StateSaver implements StateProvider {

    public final int kind;
    public final Object source;

    public StateSaver(int kind, Object data) {
        this.kind = kind;
        this.source = data;
    }

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0:
                // Kind 0 returns the manager's own saveAllState result as it is.
                return ((FragmentManager) source).saveAllState();
            default:
                ue_2 data = (ue_2) source;

                // Copies each map first, so a single entry becomes a singleton map and none the shared empty map
                LinkedHashMap values = (LinkedHashMap) data.v;

                // The loop below walks this snapshot, not the live map, so a change to v while it
                // runs cannot disturb the iteration; with 0 entries the loop does nothing.
                int safeSize = values.size();
                Map snapshot;
                if (safeSize == 0) {
                    snapshot = Collections.EMPTY_MAP;
                } else if (safeSize == 1) {
                    Map.Entry entry = (Map.Entry) values.entrySet().iterator().next();
                    snapshot = Collections.singletonMap(entry.getKey(), entry.getValue());
                } else {
                    snapshot = new LinkedHashMap(values);
                }

                for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
                    String key = (String) entry.getKey();
                    BundleSource value = (BundleSource) entry.getValue();
                    data.D(key, value.toBundle());
                }

                // Same snapshot rule as for v; the providers' saveState calls follow t's insertion
                // order.
                LinkedHashMap session = (LinkedHashMap) data.t;

                int size = session.size();
                Map map;
                if (size == 0) {
                    map = Collections.EMPTY_MAP;
                } else if (size == 1) {
                    Map.Entry entry = (Map.Entry) session.entrySet().iterator().next();
                    map = Collections.singletonMap(entry.getKey(), entry.getValue());
                } else {
                    map = new LinkedHashMap(session);
                }

                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    StateProvider value = (StateProvider) entry.getValue();
                    data.D(key, value.saveState());
                }

                // s is read only after both loops, so the pairs reflect what it holds after the
                // last D call.
                LinkedHashMap map1 = (LinkedHashMap) data.s;
                KeyValuePair[] entries;

                if (map1.isEmpty()) {
                    // An empty s gives a zero-length array, and fromPairs then receives no pairs.
                    entries = new KeyValuePair[0];
                } else {
                    ArrayList list = new ArrayList(map1.size());
                    for (Map.Entry entry : (Iterable<Map.Entry>) map1.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        list.add(new KeyValuePair(key, value));
                    }
                    entries = (KeyValuePair[]) list.toArray(new KeyValuePair[0]);
                }

                // fromPairs gets a fresh copy of the array rather than entries itself.
                return BundleFactory.fromPairs((KeyValuePair[]) Arrays.copyOf(entries, entries.length));
        }
    }
}
