// Stand-in for AndroidX ViewCompat: its per-view property map.
package view;

import java.util.WeakHashMap;

public class PosterAdapter {
    public static final WeakHashMap viewProperties = new WeakHashMap();
}
