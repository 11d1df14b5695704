// Stand-in for a stream format: its sample rate and total samples.
package extractor;

public class SampleFormat {
    public long sampleRate;
    public long totalSamples;
}
