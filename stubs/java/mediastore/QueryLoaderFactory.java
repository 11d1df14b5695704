// Stand-in for Glide's QMediaStoreUriLoader.Factory, registered in the registry.
package mediastore;

import android.content.Context;

public class QueryLoaderFactory {
    public QueryLoaderFactory(Context context, Class dataClass) {
    }
}
