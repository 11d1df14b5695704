// Stand-in for Glide's VideoDecoder ByteBuffer initializer.
package support;

public class ByteBufferInitializer {
    /**
     * No initialize method; Glide's sets the retriever's data source.
     */
    public ByteBufferInitializer(int kind) {
    }
}
