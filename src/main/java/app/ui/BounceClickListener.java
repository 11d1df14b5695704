/*
 * On click, bounces the activity's login button rather than the clicked view, then submits the
 * entered code. playOn only starts the animation, so submitCode runs without waiting for the
 * bounce to finish.
 */
package app.ui;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.vellaria.tv.MainActivity;

public final class BounceClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BounceClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        YoYo.with(Techniques.Bounce).playOn(activity.loginButton);
        activity.submitCode();
    }
}
