// Stand-in for Material's BottomSheetBehavior: the peek height, state and skip-collapsed setting of a bottom sheet view.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    private static final Map<View, BottomSheetBehavior> BEHAVIORS = new WeakHashMap<>();
    public int peekHeight;
    public int state = 4;
    public boolean skipCollapsed;
    public WeakReference viewRef;
    public final ArrayList callbacks = new ArrayList();
    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;

    /**
     * Creates a behavior for any view, unlike Material, which throws when the view's layout params
     * hold no BottomSheetBehavior.
     */
    public static BottomSheetBehavior from(View view) {
        return BEHAVIORS.computeIfAbsent(view, v -> new BottomSheetBehavior());
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void updatePeekHeight() {
    }
}
