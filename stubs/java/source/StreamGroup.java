// Stand-in for ExoPlayer TrackGroup.
package source;

public class StreamGroup {
}
