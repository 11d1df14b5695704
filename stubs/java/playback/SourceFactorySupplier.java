// Stand-in for the ExoPlayer builder's media source factory supplier: hands the builder its media source factory.
package playback;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

public class SourceFactorySupplier {
    public final int kind;
    public final DefaultMediaSourceFactory factory;

    public SourceFactorySupplier(int kind, DefaultMediaSourceFactory factory) {
        this.kind = kind;
        this.factory = factory;
    }
}
