// Stand-in for ExoPlayer DataSource.Factory.
package datasource;

public interface SourceFactory {
    DataSource createDataSource();
}
