// Stand-in for Glide's Uri-based model loader factories, registered in the registry.
package content;

import android.content.Context;

public class UriLoaderFactory {
    public UriLoaderFactory(Context context, int kind) {
    }
}
