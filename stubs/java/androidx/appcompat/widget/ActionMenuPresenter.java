// Stand-in for AppCompat ActionMenuPresenter: its menu, callback and overflow state.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

import menu.presenter.MenuCallback;

public class ActionMenuPresenter {
    public MenuBuilder menu;
    public MenuCallback callback;
    public boolean overflowShowing;

    public boolean isOverflowMenuShowing() {
        return overflowShowing;
    }
}
