// Stand-in for ExoPlayer ParsingLoadable.Parser.
package loading;

import android.net.Uri;

import java.io.IOException;

public interface StreamParser {
    Object parse(Uri uri, DataStream stream) throws IOException;
}
