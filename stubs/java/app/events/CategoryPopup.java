// Stand-in for AppCompat's ListPopupWindow: its handler, pending resize runnable and popup.
package app.events;

import android.os.Handler;
import android.widget.PopupWindow;

public class CategoryPopup {
    public Handler handler;
    public CategoryViewHolder pendingRunnable;
    public PopupWindow popupWindow;
}
