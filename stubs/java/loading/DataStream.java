// Stand-in for ExoPlayer DataSourceInputStream: the loaded data as an InputStream.
package loading;

import java.io.InputStream;

public abstract class DataStream extends InputStream {
}
