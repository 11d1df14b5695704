// Stand-in for the view-compat helper's weak map of views.
package insets;

import java.util.WeakHashMap;

public final class PosterAdapter {
    public static final WeakHashMap weakViewMap = new WeakHashMap();
}
