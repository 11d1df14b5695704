// Stand-in for Guava's CollectPreconditions.checkEntryNotNull: a header needs a name and a value.
package preconditions;

public final class CollectPreconditions {
    public static void checkEntryNotNull(Object name, Object value) {
        if (name == null || value == null) {
            throw new NullPointerException("null key or value in header " + name);
        }
    }
}
