// Stand-in for ExoPlayer Util: the SDK level.
package mediacore;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
