// Stand-in for AndroidX BundleCompat: reads a parcelable from a bundle.
package bundles;

import android.os.Bundle;

public final class BundleCompat {
    public static Object getParcelable(String key, Bundle bundle) {
        return bundle.getParcelable(key);
    }
}
