// Stand-in for AndroidX ContentInfoCompat.Compat: the wrapped platform ContentInfo, its clip, source and flags.
package view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentCompat {
    ContentInfo getWrapped();

    ClipData getClip();

    int getFlags();

    int getSource();
}
