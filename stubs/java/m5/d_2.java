// Stand-in for an LRU map of a capacity and load factor.
package m5;

public class d_2 {
    public d_2(int capacity, float loadFactor, boolean accessOrder) {
    }
}
