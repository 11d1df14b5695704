// Stand-in for a menu builder: the menu a callback is told about.
package menu;

public class MenuModel {
    public MenuModel k() {
        return this;
    }

    public void c(boolean closeAllMenus) {
    }
}
