// Stand-in for ExoPlayer SmoothStreaming's manifest parser: reads the document into a manifest for its URI.
package manifest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ManifestParser {
    public final String uri;

    public ManifestParser(String uri) {
        this.uri = uri;
    }

    /**
     * Reads nothing, unlike ExoPlayer, which builds the stream elements from the XML.
     */
    public Object parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
        }
        return new StreamManifest(uri, null);
    }
}
