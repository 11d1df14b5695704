// Stand-in for AppCompat's ThemeUtils.checkAppCompatTheme (no check here).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public final class ThemeUtils {
    /**
     * This checks nothing, unlike AppCompat, which reports a view whose theme is not an AppCompat
     * one.
     */
    public static void checkAppCompatTheme(View view, Context context) {
    }
}
