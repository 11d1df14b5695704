// Stand-in for the measurement client component: logs events and user properties on its host.
package analytics.internal;

import android.os.Bundle;

public class ClientHolder {
    public Object host;
    public boolean registrationInProgress;
    public int triggerState;

    public void checkOnWorkerThread() {
    }

    public void logEvent(String origin, String name, Bundle params) {
        logEventAt(System.currentTimeMillis(), 0L, params, origin, name);
    }

    public void logEventAt(long timeMillis, long elapsedMillis, Bundle params, String origin, String name) {
        android.util.Log.v("FA", "Logging event " + origin + "/" + name + " " + params);
    }

    public void setUserProperty(long timeMillis, Long value, String origin, String name) {
        android.util.Log.v("FA", "Setting user property " + origin + "/" + name + "=" + value);
    }

    public void processNextTrigger() {
        triggerState = 0;
    }
}
