// Stand-in for Glide's resource stream loader and BitmapDrawable transcoder, registered in the registry.
package resourceloading;

import android.content.res.Resources;

public class ResourceStreamFactory {
    public ResourceStreamFactory(Resources resources, boolean flag) {
    }
}
