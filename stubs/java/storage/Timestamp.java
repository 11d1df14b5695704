// Stand-in for a stored long value (a time or id) of the measurement session data.
package storage;

public class Timestamp {
    public long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
