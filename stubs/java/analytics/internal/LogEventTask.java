// Stand-in for the measurement service task that logs one intercepted event.
package analytics.internal;

import android.os.Bundle;

import app.util.ValueHolder;

public final class LogEventTask implements Runnable {
    public final ValueHolder interceptor;
    public final String origin;
    public final String name;
    public final Bundle params;

    public LogEventTask(ValueHolder interceptor, String origin, String name, Bundle params) {
        this.interceptor = interceptor;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        MeasurementHost host = ((MeasurementService) interceptor.value).measurementHost;
        if (host != null && host.eventLogger != null) {
            host.eventLogger.logEvent(origin, name, params);
        }
    }
}
