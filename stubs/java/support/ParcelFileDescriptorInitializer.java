// Stand-in for Glide's VideoDecoder ParcelFileDescriptor initializer.
package support;

/**
 * No initialize method; Glide's sets the retriever's data source.
 */
public class ParcelFileDescriptorInitializer {
}
