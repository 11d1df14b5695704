// Stand-in for AppCompat SubMenuBuilder: its parent menu and item.
package androidx.appcompat.view.menu;

import menu.MenuModel;

public class SubMenuBuilder extends MenuModel {
    public MenuModel parentMenu;
    public Object item;
}
