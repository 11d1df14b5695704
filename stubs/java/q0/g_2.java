// Stand-in for AndroidX AccessibilityNodeProviderCompat's platform provider.
package q0;

public class g_2 {
    public g_2(Object compat) {
    }
}
