// Stand-in for Picasso's memory cache: an LRU cache of the given size.
package pipeline;

import android.util.LruCache;

public class MemoryCache extends LruCache<String, Object> {
    public MemoryCache(int maxSize) {
        super(maxSize);
    }
}
