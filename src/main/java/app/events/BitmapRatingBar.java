/*
 * A rating bar whose measured width follows a star bitmap. The constructor checks the AppCompat
 * theme and hands the attributes to an AppCompat progress bar helper, which may end up holding a
 * bitmap. onMeasure then widens the view to fit one bitmap per star.
 */
package app.events;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatProgressBarHelper;
import androidx.appcompat.widget.ThemeUtils;

import com.vellaria.tv.R;

public final class BitmapRatingBar extends RatingBar {
    public final AppCompatProgressBarHelper renderer;

    public BitmapRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        this.renderer = new AppCompatProgressBarHelper(this);
        this.renderer.init(attributeSet, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Bitmap bitmap = (Bitmap) this.renderer.bitmap;
        if (bitmap != null) {
            // With a 24-pixel-wide bitmap and 5 stars, 120 is requested, and resolveSizeAndState
            // fits it to the parent's spec; the height keeps the value measured by super.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
