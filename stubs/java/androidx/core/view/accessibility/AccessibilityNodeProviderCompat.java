// Stand-in for AndroidX AccessibilityNodeProviderCompat: its platform providers, the API 26 one extending the older one.
package androidx.core.view.accessibility;

public class AccessibilityNodeProviderCompat {
    public static class AccessibilityNodeProviderApi19 {
        public AccessibilityNodeProviderApi19(Object compat) {
        }
    }

    public static class AccessibilityNodeProviderApi26 extends AccessibilityNodeProviderApi19 {
        public AccessibilityNodeProviderApi26(Object compat) {
            super(compat);
        }
    }
}
