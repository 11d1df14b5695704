// Stand-in for AppCompat CascadingMenuPopup: its submenu handler and the menus showing.
package menu;

import android.os.Handler;

import java.util.ArrayList;

public class CascadingPopup {
    public Handler handler;
    public final ArrayList showingMenus = new ArrayList();
}
