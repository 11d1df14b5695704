// Stand-in for Glide's ResourceDrawableDecoder, registered in the registry.
package drawable;

import android.content.Context;

public class ResourceDrawableDecoder {
    public ResourceDrawableDecoder(Context context) {
    }
}
