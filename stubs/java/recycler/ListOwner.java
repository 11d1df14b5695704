// Stand-in for AndroidX's RecyclerView.Adapter: the app's adapters create and bind item holders; observers.notifyChanged() makes the RecyclerView rebind.
package recycler;

import android.database.DataSetObservable;
import android.view.ViewGroup;

public abstract class ListOwner {
    public final DataSetObservable observers = new DataSetObservable();

    public abstract int getItemCount();

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder holder, int position);
}
