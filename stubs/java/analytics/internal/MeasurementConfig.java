// Stand-in for the measurement config: values stored per key, read with a per-app id that is ignored.
package analytics.internal;

import android.os.Bundle;

public class MeasurementConfig {
    public final Bundle values = new Bundle();

    public String getConfigValue(String appId, String key) {
        return values.getString(key);
    }

    public double getDouble(String appId, String key) {
        return values.getDouble(key);
    }

    public boolean getFlag(String appId, String key) {
        return values.getBoolean(key);
    }

    public boolean isFlagEnabled(String appId, String key) {
        return values.getBoolean(key);
    }

    public int getInt(String appId, String key) {
        return values.getInt(key);
    }

    public long getLong(String appId, String key) {
        return values.getLong(key);
    }
}
