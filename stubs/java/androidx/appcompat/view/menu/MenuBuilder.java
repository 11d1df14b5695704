// Stand-in for AppCompat's MenuBuilder: the menu a callback is told about.
package androidx.appcompat.view.menu;

public class MenuBuilder {
    public MenuBuilder getRootMenu() {
        return this;
    }

    /**
     * This does nothing in this stub, whereas AppCompat's closes the menu and tells its
     * presenters.
     */
    public void close(boolean closeAllMenus) {
    }
}
