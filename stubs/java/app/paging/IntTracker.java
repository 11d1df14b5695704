// Stand-in for a growable list of ints.
package app.paging;

import java.util.Arrays;

public final class IntTracker {
    public int[] values;
    public int size;

    public IntTracker(int capacity) {
        values = new int[capacity];
    }

    public void add(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, Math.max(1, size * 2));
        }
        values[size++] = value;
    }
}
