// Stand-in for AppCompat ActionMenuView.OnMenuItemClickListener: a marker the menu view holds.
package widget;

/**
 * Lacks onMenuItemClick, which AppCompat's listener declares.
 */
public interface ItemClickListener {
}
