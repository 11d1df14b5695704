// Stand-in for AppCompat's AppCompatProgressBarHelper: the star bitmap of a rating bar (none here).
package app.events;

import android.util.AttributeSet;
import android.widget.RatingBar;

public class RatingRenderer {
    public Object bitmap;

    public RatingRenderer(RatingBar view) {
    }

    public void init(AttributeSet attrs, int defStyleAttr) {
    }
}
