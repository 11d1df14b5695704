// Stand-in for the measurement host: holds the components and checks one is there before use.
package analytics.internal;

import android.content.Context;

import component.MeasurementSystem;
import time.Clock;

public class MeasurementHost {
    public Context context;
    public Clock clock;
    public MeasurementConfig config;
    public AppInfo appInfo;
    public ClientHolder client;
    public ClientHolder eventLogger;
    public DiagnosticsLogger logger;
    public MeasurementSystem player;
    public SessionData sessionData;
    public SessionStore sessionStore;
    public SessionTracker sessionTracker;
    public TaskExecutor taskExecutor;
    public boolean enabled;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public TaskExecutor getTaskExecutor() {
        return taskExecutor;
    }

    public SessionTracker monitor() {
        return sessionTracker;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDisabled() {
        return !enabled;
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureInitialized(Object component) {
        requireInitialized(component);
    }

    public static void ensureLoggerInitialized(Object component) {
        requireInitialized(component);
    }

    public static void requireSession(Object component) {
        requireInitialized(component);
    }

    public static void verifyClient(Object component) {
        requireInitialized(component);
    }

    public static void verifyData(Object component) {
        requireInitialized(component);
    }

    public static void verifyLogger(Object component) {
        requireInitialized(component);
    }
}
