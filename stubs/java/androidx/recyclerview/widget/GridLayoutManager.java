// Stand-in for AndroidX's GridLayoutManager: the RecyclerView lays its items out in rows of spanCount columns.
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(int spanCount) {
        // Any count is kept here; GridLayoutManager throws on a span count below 1.
        this.spanCount = spanCount;
    }
}
