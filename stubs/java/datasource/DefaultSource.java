// Stand-in for ExoPlayer DefaultDataSource: a data source over its context and base source.
package datasource;

import android.content.Context;

public class DefaultSource implements DataSource {
    public final Context context;
    public final DataSource baseSource;

    public DefaultSource(Context context, DataSource baseSource) {
        this.context = context;
        this.baseSource = baseSource;
    }
}
