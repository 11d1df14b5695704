// Stand-in for ExoPlayer LoadEventInfo.
package source;

public class LoadInfo {
}
