/*
 * Runnable that detaches a child view from its parent and ignores any exception from removeView.
 * Both mode branches do the same thing, so mode does not change the outcome.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class ViewRemoveRunnable implements Runnable {
    public final int mode;
    public final ViewGroup parent;
    public final View child;

    /**
     * The child comes before the parent in the arguments.
     */
    public ViewRemoveRunnable(int mode, View child, ViewGroup parent) {
        this.mode = mode;
        this.parent = parent;
        this.child = child;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    parent.removeView(child);
                } catch (Exception ignored) {
                }
                break;
            default:
                ViewGroup parent2 = this.parent;
                View child2 = this.child;
                try {
                    parent2.removeView(child2);
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
