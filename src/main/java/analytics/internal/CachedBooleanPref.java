/*
 * Keeps one boolean preference in memory: the first get() reads it through the SessionData's
 * SharedPreferences, and set() writes it back while updating the cached copy.
 */
package analytics.internal;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class CachedBooleanPref {
    public boolean loaded;
    public boolean value;
    public final SessionData context;
    public final String key;
    public final boolean defaultValue;

    // Reads the stored value once and serves the cached copy afterwards.
    public final boolean get() {
        if (!loaded) {
            loaded = true;
            // If the key is not stored yet, defaultValue is returned and cached.
            value = context.getPreferences().getBoolean(key, defaultValue);
        }
        return value;
    }

    /**
     * apply() stores the value asynchronously; the in-memory copy is updated at once, so the next
     * get() returns newValue without reading the file.
     */
    public final void set(boolean newValue) {
        SharedPreferences sharedPreferences = context.getPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, newValue);
        editor.apply();
        value = newValue;
    }

    public CachedBooleanPref(SessionData context, String str, boolean z) {
        this.context = context;
        // Rejects a null or empty key before it is stored.
        Preconditions.checkNotEmpty(str);
        key = str;
        defaultValue = z;
    }
}
