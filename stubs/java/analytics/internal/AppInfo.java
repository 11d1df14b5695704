// Stand-in for the measurement app info: the current app id.
package analytics.internal;

public class AppInfo {
    public String appId;

    public String getAppId() {
        return appId;
    }
}
