// Stand-in for AppCompat's ListPopupWindow: its handler, pending resize runnable and popup.
package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.PopupWindow;

public class ListPopupWindow {
    public Handler handler;
    public ResizePopupRunnable pendingRunnable;
    public PopupWindow popupWindow;

    // Stand-in for the popup's resize runnable.
    public static class ResizePopupRunnable implements Runnable {
        /**
         * This does nothing in this stub, whereas AppCompat's may show the popup again to resize
         * it.
         */
        @Override
        public void run() {
        }
    }
}
