// Stand-in for AppCompat SubMenuBuilder: its parent menu and item.
package androidx.appcompat.view.menu;

public class SubMenuBuilder extends MenuBuilder {
    /**
     * getRootMenu is not overridden here, so a submenu gives itself, unlike AppCompat, which gives
     * its parent's root.
     */
    public MenuBuilder parentMenu;
    public Object item;
}
