// Stand-in for AndroidX ViewDragHelper: settles a dragged view (none is settling here).
package dragging;

public class DragHelper {
    public boolean continueSettling() {
        return false;
    }
}
