// Stand-in for ExoPlayer TrackGroupArray: a fixed array of track groups.
package source;

public class StreamGroups {
    public final int length;
    private final StreamGroup[] groups;

    public StreamGroups(StreamGroup[] groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public StreamGroup get(int index) {
        return groups[index];
    }
}
