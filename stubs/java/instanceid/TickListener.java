// Stand-in for a counter that is incremented.
package instanceid;

public interface TickListener {
    void increment();
}
