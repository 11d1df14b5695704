// Stand-in for AndroidX AccessibilityNodeInfoCompat.
package q0;

public class f_2 {
}
