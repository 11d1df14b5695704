// Stand-in for AppCompat Toolbar: a framework layout carrying its menu host helper.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.MenuHostHelper;

public class Toolbar extends FrameLayout {
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public ActionMenuView mMenuView;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
