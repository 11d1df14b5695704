// Stand-in for Glide's asset and URL loader factories, registered in the registry.
package selectors;

import android.content.res.AssetManager;

public class SelectorFactory {
    public SelectorFactory(int kind) {
    }

    /**
     * Both arguments are ignored; Glide's asset loader factory keeps its AssetManager.
     */
    public SelectorFactory(int kind, AssetManager assets) {
    }
}
