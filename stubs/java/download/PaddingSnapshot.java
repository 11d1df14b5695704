// Stand-in for Material ViewUtils.RelativePadding: a view's initial start, end and bottom padding.
package download;

public class PaddingSnapshot {
    public int start;
    public int end;
    public int bottom;
}
