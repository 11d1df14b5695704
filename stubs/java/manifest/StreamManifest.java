// Stand-in for ExoPlayer SsManifest: the manifest's URI and the stream keys it is limited to.
package manifest;

import java.util.List;

public class StreamManifest {
    public final String uri;
    public final List keys;

    public StreamManifest(String uri, List keys) {
        this.uri = uri;
        this.keys = keys;
    }

    /**
     * Keeps only the key list; ExoPlayer also drops the stream elements not listed.
     */
    public StreamManifest copyWithKeys(List keys) {
        return new StreamManifest(uri, keys);
    }
}
