// Stand-in for a video size.
package core;

public class VideoDimensions {
}
