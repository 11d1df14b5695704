// Stand-in for ExoPlayer ExtractorInput: reads or skips bytes of the stream.
package extractor;

public interface ExtractorInput {
    void readFully(byte[] target, int offset, int length);

    void skipFully(int length);
}
