// Stand-in for ExoPlayer VideoSize: posted to renderer listeners and handed on to player listeners.
package video;

public class VideoSize {
}
