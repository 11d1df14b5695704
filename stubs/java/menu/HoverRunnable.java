// Stand-in for AppCompat's cascading-menu hover runnable: the delayed action for a hovered menu item.
package menu;

import app.media.TaggedWrapper;

import menu.MenuEntry;
import androidx.appcompat.view.menu.MenuBuilder;
import menu.PopupInfo;

public class HoverRunnable implements Runnable {
    public final TaggedWrapper owner;
    public final PopupInfo next;
    public final MenuEntry item;
    public final MenuBuilder menu;
    public final int kind;

    public HoverRunnable(TaggedWrapper owner, PopupInfo next, MenuEntry item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
