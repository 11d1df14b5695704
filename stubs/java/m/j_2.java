// Stand-in for AppCompat MenuBuilder.Callback: an item selected or the menu's mode changed.
package m;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface j_2 {
    boolean h(MenuBuilder menu, MenuItem item);

    void p(MenuBuilder menu);
}
