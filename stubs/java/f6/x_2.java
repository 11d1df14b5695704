// Stand-in for a sized pool (AndroidX Pools.SimplePool).
package f6;

public class x_2 {
    public x_2(int maxPoolSize) {
    }
}
