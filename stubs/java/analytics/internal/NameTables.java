// Stand-in for the measurement name tables: maps a public event name to its internal form.
package analytics.internal;

public final class NameTables {
    public static final String[] keys = {};
    public static final String[] values = {};

    public static String lookup(String name, String[] keys, String[] values) {
        for (int i = 0; i < Math.min(keys.length, values.length); i++) {
            if (keys[i].equals(name)) {
                return values[i];
            }
        }
        return null;
    }
}
