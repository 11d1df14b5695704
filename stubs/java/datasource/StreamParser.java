// Stand-in for ExoPlayer ParsingLoadable.Parser as the filtering parser uses it.
package datasource;

import android.net.Uri;

import java.io.IOException;

public interface StreamParser {
    Object loadWithTransform(Uri uri, SourceStream stream) throws IOException;
}
