// Stand-in for AppCompat MenuItemHoverListener.
package widget;

import android.view.MenuItem;

import menu.MenuEntry;
import androidx.appcompat.view.menu.MenuBuilder;

public interface HoverListener {
    /**
     * Enter takes a MenuEntry here, while AppCompat's enter and exit both take a MenuItem.
     */
    void onItemHoverEnter(MenuBuilder menu, MenuEntry item);

    void onItemHoverExit(MenuBuilder menu, MenuItem item);
}
