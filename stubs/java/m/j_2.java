// Stand-in for AppCompat MenuBuilder.Callback: an item selected or the menu's mode changed.
package m;

import android.view.MenuItem;

import menu.MenuModel;

public interface j_2 {
    boolean h(MenuModel menu, MenuItem item);

    void p(MenuModel menu);
}
