// Stand-in for an extractor track output.
package extractor;

public interface TrackSink {
}
