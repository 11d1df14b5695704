// Stand-in for Glide's unit and pass-through decoders, registered in the registry.
package drawable;

public class UnitDecoder {
    public UnitDecoder(int kind) {
    }
}
