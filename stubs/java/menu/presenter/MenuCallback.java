// Stand-in for the menu presenter callback: told when a menu closes or a submenu opens.
package menu.presenter;

import menu.MenuModel;

public interface MenuCallback {
    void onSessionChanged(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(MenuModel subMenu);
}
