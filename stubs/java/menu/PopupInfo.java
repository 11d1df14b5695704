// Stand-in for AppCompat CascadingMenuPopup.CascadingMenuInfo: the menu shown.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public class PopupInfo {
    public MenuBuilder menu;
}
