// Stand-in for ExoPlayer RangedUri.
package l5;

public class j_2 {
}
