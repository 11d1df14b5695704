// Stand-in for Glide's AnimatedImageDecoder, registered in the registry.
package drawable;

import app.util.DispatchHolder;

public class AnimatedDecoder {
    public AnimatedDecoder(DispatchHolder helper, int kind) {
    }
}
