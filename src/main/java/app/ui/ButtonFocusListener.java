package app.ui;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import android.view.View;
import android.widget.Button;

/** Enlarges and pulses a login-screen button (free code, buy) while it has focus. */
public final class ButtonFocusListener implements View.OnFocusChangeListener {
    public final Button button;

    public ButtonFocusListener(Button button) {
        this.button = button;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The text grows to 16 on focus and returns to 14 when focus leaves.
        button.setTextSize(hasFocus ? 16.0f : 14.0f);
        // The 200 ms pulse plays once, and only when focus arrives.
        if (hasFocus) YoYo.with(Techniques.Pulse).duration(200).repeat(0).playOn(button);
    }
}
