// Stand-in for a seek map of a stream that cannot seek.
package extractor;

public class UnseekableMapping implements SeekMapping {
    public final long durationUs;

    public UnseekableMapping(long durationUs) {
        this.durationUs = durationUs;
    }
}
