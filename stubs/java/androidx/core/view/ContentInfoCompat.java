// Stand-in for AndroidX ContentInfoCompat: wraps the built content.
package androidx.core.view;

public class ContentInfoCompat {
    public ContentInfoCompat(Object content) {
    }
}
