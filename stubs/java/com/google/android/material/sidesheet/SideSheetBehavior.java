// Stand-in for Material SideSheetBehavior: a reference to its sheet view.
package com.google.android.material.sidesheet;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference viewRef;
}
