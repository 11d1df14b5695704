// Stand-in for AppCompat ActionMenuPresenter: its menu, callback and overflow state.
package androidx.appcompat.widget;

import menu.presenter.MenuCallback;
import menu.MenuModel;

public class ActionMenuPresenter {
    public MenuModel menu;
    public MenuCallback callback;
    public boolean overflowShowing;

    public boolean isOverflowMenuShowing() {
        return overflowShowing;
    }
}
