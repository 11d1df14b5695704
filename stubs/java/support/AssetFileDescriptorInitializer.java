// Stand-in for Glide's VideoDecoder AssetFileDescriptor initializer.
package support;

public class AssetFileDescriptorInitializer {
    /**
     * No initialize method; Glide's sets the retriever's data source.
     */
    public AssetFileDescriptorInitializer(int kind) {
    }
}
