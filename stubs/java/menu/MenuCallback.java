// Stand-in for AppCompat MenuBuilder.Callback: told of item selection and menu mode changes.
package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuClosed(MenuBuilder menu);
}
