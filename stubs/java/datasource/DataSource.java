// Stand-in for ExoPlayer DataSource.
package datasource;

public interface DataSource {
}
