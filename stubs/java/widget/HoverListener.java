// Stand-in for AppCompat MenuItemHoverListener.
package widget;

import android.view.MenuItem;

import menu.MenuEntry;
import menu.MenuModel;

public interface HoverListener {
    void onItemHoverEnter(MenuModel menu, MenuEntry item);

    void onItemHoverExit(MenuModel menu, MenuItem item);
}
