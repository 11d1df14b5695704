// Stand-in for ExoPlayer DecoderCounters: dropped and skipped frames.
package decoder;

public class DecoderStats {
    public int droppedFrames;
    public int skippedFrames;
}
