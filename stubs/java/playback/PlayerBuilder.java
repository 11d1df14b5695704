// Stand-in for ExoPlayer.Builder: holds the renderer factory and media source factory supplier for the player.
package playback;

import android.content.Context;

public class PlayerBuilder {
    public final Context context;
    public final RendererFactory rendererFactory;
    public boolean buildCalled;
    public SourceFactorySupplier mediaSourceFactorySupplier;

    public PlayerBuilder(Context context, RendererFactory rendererFactory) {
        this.context = context;
        this.rendererFactory = rendererFactory;
    }
}
