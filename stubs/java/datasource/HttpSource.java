// Stand-in for ExoPlayer DefaultHttpDataSource: an HTTP source with its factory's settings.
package datasource;

public class HttpSource implements DataSource {
    public final HttpSourceFactory settings;

    public HttpSource(HttpSourceFactory settings) {
        this.settings = settings;
    }
}
