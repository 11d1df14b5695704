// Stand-in for AppCompat's AppCompatProgressBarHelper: the star bitmap of a rating bar (none here).
package androidx.appcompat.widget;

import android.util.AttributeSet;
import android.widget.RatingBar;

public class AppCompatProgressBarHelper {
    public Object bitmap;

    public AppCompatProgressBarHelper(RatingBar view) {
    }

    /**
     * This reads no attributes, so bitmap stays null, unlike AppCompat, which tiles the rating
     * bar's drawable.
     */
    public void init(AttributeSet attrs, int defStyleAttr) {
    }
}
