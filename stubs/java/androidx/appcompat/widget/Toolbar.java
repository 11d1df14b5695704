// Stand-in for AppCompat Toolbar: a framework layout carrying its menu host helper.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.MenuHostHelper;

public class Toolbar extends FrameLayout {
    public final MenuHostHelper b0 = new MenuHostHelper();
    public ActionMenuView s;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
