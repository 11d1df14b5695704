/*
 * Hides its view, removing it from layout, when the animation it listens to ends.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public final View view;

    public HideOnAnimationEndListener(View view){
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after a cancel, so a cancelled animation hides the
        // view too.
        view.setVisibility(View.GONE);
    }
}
