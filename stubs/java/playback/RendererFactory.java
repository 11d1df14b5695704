// Stand-in for ExoPlayer's DefaultRenderersFactory: holds the extension renderer mode.
package playback;

import android.content.Context;

public class RendererFactory {
    public final Context context;
    public int extensionRendererMode;

    public RendererFactory(Context context) {
        this.context = context;
    }
}
