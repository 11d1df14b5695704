// Stand-in for ExoPlayer's DefaultHttpDataSource.Factory: the HTTP settings the player fetches its media with.
package datasource;

import com.google.android.exoplayer2.upstream.TransferListener;

public class HttpSourceFactory {
    public String userAgent;
    public boolean followRedirects;
    public boolean allowCrossProtocolRedirects;
    public TransferListener transferListener;

    public DataSource createDataSource() {
        return new HttpSource(this);
    }
}
