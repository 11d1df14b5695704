// Stand-in for the transport runtime log helper.
package logging;

import android.util.Log;

/**
 * Tags are never shortened here, unlike the transport runtime helper, which cuts the tag to 23
 * characters below API 26.
 */
public final class Logging {
    public static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void debug(String name, String format, Object arg) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void error(String name, String message, Throwable error) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }
}
