// Stand-in for AndroidX's FileProvider: the manifest's provider, and getUriForFile giving a content:// Uri for a file under a root of its paths XML (meta-data android.support.FILE_PROVIDER_PATHS).
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

import org.xmlpull.v1.XmlPullParser;

/**
 * Only an external-files-path tag yields a root in this stub; AndroidX FileProvider also maps
 * files-path, cache-path, external-path, external-cache-path and its other root tags.
 */
public class FileProvider extends ContentProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            PackageManager pm = context.getPackageManager();
            ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
            if (info == null) throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
            XmlResourceParser xml = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS");
            String name = null, root = null;
            for (int t = xml.next(); t != XmlPullParser.END_DOCUMENT; t = xml.next()) {
                File base = t == XmlPullParser.START_TAG ? base(context, xml.getName()) : null;
                if (base == null) continue;
                String p = xml.getAttributeValue(null, "path");
                String r = new File(base, p == null ? "" : p).getCanonicalPath();
                String prefix = r.endsWith("/") ? r : r + "/";
                if (path.startsWith(prefix) && (root == null || prefix.length() > root.length())) {
                    root = prefix;
                    name = xml.getAttributeValue(null, "name");
                }
            }
            if (root == null) throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath(Uri.encode(name) + "/" + Uri.encode(path.substring(root.length()), "/")).build();
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to resolve " + file, e);
        }
    }

    private static File base(Context context, String tag) {
        return tag.equals("external-files-path") ? context.getExternalFilesDir(null) : null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Gives one fixed APK type for every Uri, whereas AndroidX derives the type from the
        // file's extension.
        return "application/vnd.android.package-archive";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing, whereas AndroidX deletes the file and returns 1 if that succeeded.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
