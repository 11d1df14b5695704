// Stand-in for AndroidX ContentInfoCompat.Compat: the wrapped platform ContentInfo and its source and flags.
package view;

import android.view.ContentInfo;

public interface ContentCompat {
    ContentInfo getWrapped();

    int getFlags();

    int getSource();
}
