// Stand-in for a mapping from a time to a sample index.
package extractor;

public interface SampleMapper {
    long toClampedTime(long timeUs);
}
