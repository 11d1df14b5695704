// Stand-in for ExoPlayer's DefaultHttpDataSource.Factory: the HTTP settings the player fetches its media with.
package datasource;

import transfer.ByteTransferListener;

public class HttpSourceFactory {
    public String userAgent;
    public boolean followRedirects;
    public boolean allowCrossProtocolRedirects;
    public ByteTransferListener transferListener;

    public DataSource createDataSource() {
        return new HttpSource(this);
    }
}
