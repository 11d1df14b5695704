// Stand-in for AndroidX Insets.
package graphics;

public class InsetValues {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
