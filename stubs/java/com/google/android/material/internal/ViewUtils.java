// Stand-in for Material ViewUtils.RelativePadding: a view's initial start, end and bottom padding.
package com.google.android.material.internal;

public class ViewUtils {
    public static class RelativePadding {
        public int start;
        public int end;
        public int bottom;
    }
}
