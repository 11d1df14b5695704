// Stand-in for ExoPlayer Loader.Loadable.
package loading;

public interface LoadTask {
}
