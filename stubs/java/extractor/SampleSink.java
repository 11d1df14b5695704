// Stand-in for ExoPlayer TrackOutput: where a track's samples go.
package extractor;

public interface SampleSink {
}
