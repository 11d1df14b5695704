// Stand-in for Material SwipeDismissBehavior: its drag helper.
package com.google.android.material.behavior;

import android.view.View;

import dragging.DragHelper;

public class SwipeDismissBehavior {
    public DragHelper a;
    public int d;

    public boolean v(View view) {
        return true;
    }
}
