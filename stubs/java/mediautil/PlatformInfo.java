// Stand-in for the platform SDK level the player checks.
package mediautil;

import android.os.Build;

public final class PlatformInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
