// Stand-in for ExoPlayer Metadata: a list of metadata entries.
package metadata;

import java.util.List;

public class Metadata {
    public Metadata(List entries) {
    }
}
