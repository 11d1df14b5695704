// Stand-in for AppCompat ActionMenuPresenter: its menu, callback and overflow state.
package n;

import m.w_2;
import menu.MenuModel;

public class j_2 {
    public MenuModel u;
    public w_2 w;
    public boolean overflowShowing;

    public boolean e() {
        return overflowShowing;
    }
}
