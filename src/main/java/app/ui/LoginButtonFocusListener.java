/*
 * Reacts to focus changes by resizing the activity's loginButton field, not the view passed in. On
 * gaining focus it goes to 16 sp with one 200 ms pulse; on losing focus it goes back to 14 sp.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.vellaria.tv.MainActivity;

/**
 * Enlarges and pulses the login button while it has focus.
 */
public final class LoginButtonFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public LoginButtonFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextView loginButton = activity.loginButton;
        
        if (hasFocus) {
            loginButton.setTextSize(16.0f);
            // repeat(0) plays the pulse once, with no extra repetitions.
            YoYo.with(Techniques.Pulse).duration(200).repeat(0).playOn(activity.loginButton);
        } else {
            loginButton.setTextSize(14.0f);
        }
    }
}
