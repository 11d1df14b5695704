// Stand-in for Firebase In-App Messaging's logger.
package app.inapplogging;

import android.util.Log;

public final class Logger {
    public static void debug(String message) {
        Log.d("FIAM.Display", message);
    }
}
