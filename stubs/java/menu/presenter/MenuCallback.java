// Stand-in for the menu presenter callback: told when a menu closes or a submenu opens.
package menu.presenter;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    void onSessionChanged(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(MenuBuilder subMenu);
}
