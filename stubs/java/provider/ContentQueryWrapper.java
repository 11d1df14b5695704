// Stand-in for AndroidX FontsProvider's ContentQueryWrapper: the provider query and releasing the provider client.
package provider;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQueryWrapper {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
