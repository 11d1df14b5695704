// Stand-in for AndroidX's RecyclerView.ViewHolder: holds an item's view.
package recycler;

import android.view.View;

public class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
