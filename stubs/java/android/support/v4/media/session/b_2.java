// Stand-in for the in-app messaging log helper: debug (y) and warning (z) lines.
package android.support.v4.media.session;

import android.util.Log;

public final class b_2 {
    public static void y(String message) {
        Log.d("FIAM.Headless", message);
    }

    public static void z(String message) {
        Log.w("FIAM.Headless", message);
    }
}
