// Stand-in for ExoPlayer DecoderCounters.
package counters;

public class DecodeCounters {
}
