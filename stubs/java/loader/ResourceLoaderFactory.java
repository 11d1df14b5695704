// Stand-in for Glide's ResourceLoader factories, registered in the registry.
package loader;

import android.content.res.Resources;

public class ResourceLoaderFactory {
    public ResourceLoaderFactory(Resources resources, int kind) {
    }
}
