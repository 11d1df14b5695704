/*
 * When an animation ends, opens the stored intent through the adapter's context with a fade
 * transition, then schedules removal work for the given view and container. The adapter must be a
 * MediaAdapter, because its context is read through a cast. Mode 0 and any other mode take the
 * same steps and differ only in the mode value handed to ViewRemoveRunnable, 0 or 1.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ActivityTransitionListener extends AnimatorListenerAdapter {
    public final RecyclerView.Adapter adapter;
    public final Intent intent;
    public final Activity activity;
    public final ViewGroup container;
    public final View view;
    public final int mode;

    public ActivityTransitionListener(RecyclerView.Adapter adapter,Intent intent,Activity activity,ViewGroup container,View view,int mode){
        this.mode=mode;
        this.adapter=adapter;
        this.intent = intent;
        this.activity = activity;
        this.container=container;
        this.view=view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode){
        case 0:
            final View card=view;
            final ViewGroup listView=container;
            try {
                ((MediaAdapter) adapter).context.startActivity(intent);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } finally {
                // This is posted in finally, so the delayed ViewRemoveRunnable is scheduled 800 ms
                // later even when startActivity throws. new Handler() binds to the looper of the
                // thread that runs this callback.
                new Handler().postDelayed(new ViewRemoveRunnable(0,card,listView), 800);
            }
        break;
        default:
            final View cardSeries=view;
            final ViewGroup listViewSeries=container;
            try {
                ((MediaAdapter) adapter).context.startActivity(intent);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } finally {
                new Handler().postDelayed(new ViewRemoveRunnable(1,cardSeries,listViewSeries), 800);
            }
        break;
    }}
}
