// Stand-in for Glide's MediaStore loader factories, registered in the registry.
package loader;

import android.content.ContentResolver;

public class MediaStoreLoaderFactory {
    public MediaStoreLoaderFactory(ContentResolver resolver, boolean experiment, int kind) {
    }
}
