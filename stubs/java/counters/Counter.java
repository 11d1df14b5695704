// Stand-in for a counter that is incremented.
package counters;

public interface Counter {
    void increment();
}
