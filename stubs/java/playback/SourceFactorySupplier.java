// Stand-in for the ExoPlayer builder's media source factory supplier: hands the builder its media source factory.
package playback;

import mediasource.StreamSourceFactory;

public class SourceFactorySupplier {
    public final int kind;
    public final StreamSourceFactory factory;

    public SourceFactorySupplier(int kind, StreamSourceFactory factory) {
        this.kind = kind;
        this.factory = factory;
    }
}
