// Stand-in for the player's error log.
package player.util;

import android.util.Log;

public final class LogUtil {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
