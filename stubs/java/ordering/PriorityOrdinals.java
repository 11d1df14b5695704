// Stand-in for the unboxed Priority enum's ordinal(): priorities are stored as ordinal + 1.
package ordering;

public final class PriorityOrdinals {
    public static int ordinalOf(int priority) {
        return priority - 1;
    }
}
