// Stand-in for AndroidX ContentInfoCompat: wraps the built content.
package p0;

public class f_2 {
    public f_2(Object content) {
    }
}
