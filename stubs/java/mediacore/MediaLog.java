// Stand-in for ExoPlayer Log: warnings and errors to logcat.
package mediacore;

import android.util.Log;

public final class MediaLog {
    public static final Object lock = new Object();
    public static boolean initialized;

    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
