// Stand-in for AppCompat MenuItemImpl.
package menu;

public class MenuEntry {
}
