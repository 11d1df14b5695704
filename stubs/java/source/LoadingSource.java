// Stand-in for ExoPlayer SequenceableLoader.
package source;

public interface LoadingSource {
}
