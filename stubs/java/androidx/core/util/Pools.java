// Stand-in for AndroidX Pools: its SimplePool, a pool of a maximum size.
package androidx.core.util;

public final class Pools {
    public static class SimplePool {
        /**
         * The size is ignored here, where AndroidX throws on a size of zero or less.
         */
        public SimplePool(int maxPoolSize) {
        }
    }
}
