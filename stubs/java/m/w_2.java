// Stand-in for AppCompat MenuPresenter.Callback: a menu closed or a sub-menu opened.
package m;

import androidx.appcompat.view.menu.MenuBuilder;

public interface w_2 {
    void d(MenuBuilder menu, boolean allMenusAreClosing);

    boolean w(MenuBuilder subMenu);
}
