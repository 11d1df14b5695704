// Stand-in for the measurement session data: the stored values of the current session.
package analytics.internal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import storage.Timestamp;

public class SessionData {
    public SharedPreferences preferences;
    public CachedBooleanPref deepLinkChecked;
    public CachedBooleanPref sessionPending;
    public Timestamp lastActivity;
    public Timestamp retryTimestamp;
    public Timestamp sessionId;
    public StringPref pendingUrl;
    public StringPref referrer;
    public BundlePref sessionParams;
    public BundlePref triggerUris;

    public SharedPreferences getPreferences() {
        return preferences;
    }

    // A session is due when the last activity is older than the 30-minute session timeout.
    public boolean shouldStartSession(long now) {
        return now - lastActivity.get() > 1800000L;
    }

    public SparseArray readUriSources() {
        Bundle bundle = triggerUris.toBundle();
        int[] sources = bundle.getIntArray("uriSources");
        long[] timestamps = bundle.getLongArray("uriTimestamps");
        SparseArray result = new SparseArray();
        if (sources != null && timestamps != null) {
            for (int i = 0; i < Math.min(sources.length, timestamps.length); i++) {
                result.put(sources[i], timestamps[i]);
            }
        }
        return result;
    }

    public static class StringPref {
        public String value;

        public String get() {
            return value;
        }

        public void set(String value) {
            this.value = value;
        }
    }

    public static class BundlePref {
        public Bundle value = new Bundle();

        public Bundle toBundle() {
            return value;
        }

        public void save(Bundle value) {
            this.value = value;
        }
    }
}
