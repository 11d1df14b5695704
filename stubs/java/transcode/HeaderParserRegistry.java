// Stand-in for Glide's ImageHeaderParserRegistry: its parsers.
package transcode;

import java.util.ArrayList;

public class HeaderParserRegistry {
    public final ArrayList<Object> parsers = new ArrayList<>();
}
