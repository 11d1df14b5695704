// Stand-in for AppCompat SubMenuBuilder: its parent menu and item.
package m;

import menu.MenuModel;

public class d0_2 extends MenuModel {
    public MenuModel R;
    public Object S;
}
