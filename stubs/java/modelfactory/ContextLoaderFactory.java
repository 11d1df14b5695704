// Stand-in for Glide's context-based model loader factories, registered in the registry.
package modelfactory;

import android.content.Context;

public class ContextLoaderFactory {
    public ContextLoaderFactory(Context context, int kind) {
    }
}
