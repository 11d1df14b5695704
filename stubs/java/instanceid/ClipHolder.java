// Stand-in for AndroidX ContentInfoCompat's clip accessor.
package instanceid;

import android.content.ClipData;

public interface ClipHolder {
    ClipData getClip();
}
