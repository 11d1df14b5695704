// Stand-in for a seek map of a stream that cannot seek.
package extractor;

public class UnseekableMapping implements SeekIndex {
    public final long durationUs;

    public UnseekableMapping(long durationUs) {
        this.durationUs = durationUs;
    }
}
