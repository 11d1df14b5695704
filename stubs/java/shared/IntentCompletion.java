// Stand-in for the wakeful intent completion; nothing is held here, so there is nothing to release.
package shared;

import android.content.Intent;

public final class IntentCompletion {
    public static void complete(Intent intent) {
    }
}
