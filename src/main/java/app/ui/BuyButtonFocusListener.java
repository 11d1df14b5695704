package app.ui;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.vellaria.tv.MainActivity;

import android.view.View;

/** Enlarges and pulses the buy button while it has focus. */
public final class BuyButtonFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public BuyButtonFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        activity.buyButton.setTextSize(hasFocus ? 16.0f : 14.0f);
        if (hasFocus) YoYo.with(Techniques.Pulse).duration(200).repeat(0).playOn(activity.buyButton);
    }
}
