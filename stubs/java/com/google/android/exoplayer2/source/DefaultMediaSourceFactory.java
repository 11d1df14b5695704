// Stand-in for ExoPlayer's DefaultMediaSourceFactory: media sources read through the HTTP data source factory.
package com.google.android.exoplayer2.source;

import datasource.HttpSourceFactory;

public class DefaultMediaSourceFactory {
    public final HttpSourceFactory dataSourceFactory;

    public DefaultMediaSourceFactory(HttpSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
