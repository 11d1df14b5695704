// Stand-in for decoder counters.
package decoder;

public class DecoderStats {
    public int droppedFrames;
    public int skippedFrames;
}
