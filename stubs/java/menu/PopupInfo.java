// Stand-in for AppCompat CascadingMenuPopup.CascadingMenuInfo: the menu shown.
package menu;

public class PopupInfo {
    public MenuModel menu;
}
