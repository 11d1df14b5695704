// Stand-in for the measurement event listener: receives events logged on the app side.
package analytics.internal;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onAnalyticsEvent(String origin, String name, Bundle params);
}
