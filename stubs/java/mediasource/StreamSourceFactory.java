// Stand-in for ExoPlayer's DefaultMediaSourceFactory: media sources read through the HTTP data source factory.
package mediasource;

import datasource.HttpSourceFactory;

public class StreamSourceFactory {
    public final HttpSourceFactory dataSourceFactory;

    public StreamSourceFactory(HttpSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
