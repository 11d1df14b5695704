// Stand-in for AppCompat's ThemeUtils.checkAppCompatTheme (no check here).
package app.events;

import android.content.Context;
import android.view.View;

public final class ViewStyler {
    public static void apply(View view, Context context) {
    }
}
