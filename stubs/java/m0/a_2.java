// Stand-in for AndroidX FontProvider's content query wrapper: queries a provider and closes it.
package m0;

import android.database.Cursor;
import android.net.Uri;

public interface a_2 {
    Cursor k(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
