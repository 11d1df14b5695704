/*
 * Opens the offers bottom sheet from the main screen's buy button. The button bounces, then a new
 * OffersBottomSheet carrying an OffersOrigin of 13 is shown through the activity's support
 * fragment manager.
 */
package app.ui;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.vellaria.tv.MainActivity;

public final class OffersButtonListener implements View.OnClickListener {

    public final MainActivity activity;

    public OffersButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        YoYo.with(Techniques.Bounce).playOn(activity.buyButton);
        OffersBottomSheet sheet = new OffersBottomSheet();
        sheet.origin = new OffersOrigin(13);
        sheet.show(activity.getSupportFragmentManager(), "OffersBottomSheet");
    }
}
