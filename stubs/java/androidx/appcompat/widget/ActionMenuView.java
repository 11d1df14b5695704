// Stand-in for AppCompat ActionMenuView: the menu view with its item-click listener and menu-builder callback.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import instanceid.InstanceIdStore;

import widget.ItemClickListener;

public class ActionMenuView extends LinearLayout {
    public ItemClickListener mOnMenuItemClickListener;
    public InstanceIdStore mMenuBuilderCallback;
    public ActionMenuPresenter L;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
