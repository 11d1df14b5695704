// Stand-in for AndroidX's LinearLayoutManager: the RecyclerView lays its items out one per row.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
