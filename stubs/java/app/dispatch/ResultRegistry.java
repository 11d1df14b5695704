// Stand-in for AndroidX ActivityResultRegistry: its key, request-code, callback and pending-result tables.
package app.dispatch;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Holds only the tables; AndroidX's abstract registry also registers, launches and dispatches
 * results.
 */
public class ResultRegistry {
    public final HashMap requestCodeToKey = new HashMap();
    public final HashMap keyToRequestCode = new HashMap();
    public final HashMap keyToLifecycle = new HashMap();
    public final HashMap keyToCallback = new HashMap();
    public final ArrayList launchedKeys = new ArrayList();
    public final LinkedHashMap parsedPendingResults = new LinkedHashMap();
    public final Bundle pendingResults = new Bundle();
}
