// Stand-in for Firebase In-App Messaging's headless log helper: debug (logd) and warning (logw) lines.
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

public final class Logging {
    public static void logd(String message) {
        Log.d("FIAM.Headless", message);
    }

    public static void logw(String message) {
        Log.w("FIAM.Headless", message);
    }
}
