// Stand-in for AppCompat ActionMenuPresenter: its menu, callback and overflow state.
package n;

import m.w_2;
import androidx.appcompat.view.menu.MenuBuilder;

public class j_2 {
    public MenuBuilder u;
    public w_2 w;
    public boolean overflowShowing;

    public boolean e() {
        return overflowShowing;
    }
}
