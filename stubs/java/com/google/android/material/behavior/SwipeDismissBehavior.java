// Stand-in for Material SwipeDismissBehavior: its drag helper and the listener told of a dismissed view.
package com.google.android.material.behavior;

import android.view.View;

import dragging.DragHelper;

public class SwipeDismissBehavior {
    public interface OnDismissListener {
        void onDismiss(View view);
    }

    public DragHelper viewDragHelper;
    public int swipeDirection;
    public OnDismissListener listener;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
