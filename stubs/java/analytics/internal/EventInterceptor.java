// Stand-in for the measurement event interceptor: sees each event before it is logged.
package analytics.internal;

import android.os.Bundle;

public interface EventInterceptor {
    void logEvent(String origin, String name, Bundle params);
}
