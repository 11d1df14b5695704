// Stand-in for AndroidX FontProvider's content query wrapper: queries a provider and closes it.
package androidx.core.provider;

import android.database.Cursor;
import android.net.Uri;

public class FontProvider {
    public interface ContentQueryWrapper {
        Cursor query(Uri uri, String[] projection, String[] selectionArgs);

        void close();
    }
}
