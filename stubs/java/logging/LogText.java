// Stand-in for Glide's logging of an unexpected value.
package logging;

import android.util.Log;

public final class LogText {
    public static void describe(String message, Object value) {
        Log.w("LogText", message + value);
    }
}
