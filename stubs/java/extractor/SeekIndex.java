// Stand-in for ExoPlayer SeekMap.
package extractor;

public interface SeekIndex {
}
