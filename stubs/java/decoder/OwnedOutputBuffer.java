// Stand-in for an output buffer that belongs to the decoder that pooled it.
package decoder;

public class OwnedOutputBuffer extends OutputBuffer {
    public final Object owner;
    public final int kind;

    public OwnedOutputBuffer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
