// Stand-in for Glide's model loader factories chosen by index, registered in the registry.
package factories;

import android.content.res.AssetManager;

import pool.ArrayPool;

public class IndexedFactory {
    public IndexedFactory(int kind) {
    }

    public IndexedFactory(int kind, AssetManager assets) {
    }

    public IndexedFactory(int kind, ArrayPool arrayPool) {
    }
}
