// Stand-in for ExoPlayer SequenceableLoader.Callback.
package source;

public interface ContinueCallback {
    void onContinueLoadingRequested(LoadingSource source);
}
