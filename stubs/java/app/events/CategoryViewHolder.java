// Stand-in for AppCompat's ListPopupWindow resize runnable.
package app.events;

public class CategoryViewHolder implements Runnable {
    @Override
    public void run() {
    }
}
