// Stand-in for a view that can be shown or hidden later (the TabLayout indicator's show/hide).
package app.events;

public interface ShowHideTarget {
    void show(boolean animate);

    void hide();
}
