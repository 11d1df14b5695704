// Stand-in for AndroidX AccessibilityNodeProviderCompat's API 26 platform provider.
package q0;

public class h_2 extends g_2 {
    public h_2(Object compat) {
        super(compat);
    }
}
