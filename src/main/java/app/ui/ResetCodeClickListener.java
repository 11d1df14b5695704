/*
 * Click handler that bounces the activity's freeButton with YoYo, puts a fixed code into the code
 * input and then calls MainActivity.submitCode.
 */
package app.ui;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.vellaria.tv.MainActivity;

public final class ResetCodeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ResetCodeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        YoYo.with(Techniques.Bounce).playOn(this.activity.freeButton);
        this.activity.codeInput.setText("0000-0000-0000-0000");
        this.activity.submitCode();
    }
}
