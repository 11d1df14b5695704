// Stand-in for AppCompat SubMenuBuilder: its parent menu and item.
package m;

import androidx.appcompat.view.menu.MenuBuilder;

public class d0_2 extends MenuBuilder {
    public MenuBuilder R;
    public Object S;
}
