// Stand-in for a shared character table.
package imaging.util;

public final class CharTable {
    public static final char[] chars = "0123456789abcdef".toCharArray();
}
