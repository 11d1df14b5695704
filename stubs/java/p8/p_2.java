// Stand-in for Guava's header checks: a header needs a name and a value.
package p8;

public final class p_2 {
    public static void d(Object name, Object value) {
        if (name == null || value == null) {
            throw new NullPointerException("null key or value in header " + name);
        }
    }
}
