// Stand-in for AndroidX's FileProvider.getUriForFile: a content:// Uri for a file under one of the roots in the provider's paths XML (meta-data android.support.FILE_PROVIDER_PATHS).
package androidx.core.content;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.xmlpull.v1.XmlPullParser;

public class FileProvider {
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
        switch (tag) {
            case "root-path": return new File("/");
            case "files-path": return context.getFilesDir();
            case "cache-path": return context.getCacheDir();
            case "external-path": return Environment.getExternalStorageDirectory();
            case "external-files-path": return context.getExternalFilesDir(null);
            case "external-cache-path": return context.getExternalCacheDir();
            default: return null;
        }
    }
}
