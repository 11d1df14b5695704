// Stand-in for Glide's encoders chosen by index, registered in the registry.
package encode;

public class IndexedEncoder {
    public IndexedEncoder(int kind) {
    }
}
