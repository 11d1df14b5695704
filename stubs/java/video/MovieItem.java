// Stand-in for ExoPlayer's video size value posted to renderer listeners.
package video;

public class MovieItem {
}
