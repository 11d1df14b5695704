// Stand-in for AndroidX FontsProvider's ContentQueryWrapper: the provider query.
package query;

import android.database.Cursor;
import android.net.Uri;

public interface QuerySource {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
}
