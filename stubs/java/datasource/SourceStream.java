// Stand-in for ExoPlayer's loaded data as an InputStream.
package datasource;

import java.io.InputStream;

public abstract class SourceStream extends InputStream {
}
