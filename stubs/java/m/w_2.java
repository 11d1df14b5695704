// Stand-in for AppCompat MenuPresenter.Callback: a menu closed or a sub-menu opened.
package m;

import menu.MenuModel;

public interface w_2 {
    void d(MenuModel menu, boolean allMenusAreClosing);

    boolean w(MenuModel subMenu);
}
