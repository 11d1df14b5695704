// Stand-in for ExoPlayer MediaLoadData.
package source;

public class LoadData {
    public int dataType;
}
