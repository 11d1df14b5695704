// Stand-in for the API 34 broadcast helpers: options that share the sender identity, and sending with options.
package compat;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ApiCompat {
    public static BroadcastOptions prepareBroadcastOptions(BroadcastOptions options) {
        options.setShareIdentityEnabled(true);
        return options;
    }

    public static void sendBroadcast(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
}
