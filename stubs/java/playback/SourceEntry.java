// Stand-in for ExoPlayer ConcatenatingMediaSource's holder: its uid, window offset and active period ids.
package playback;

import java.util.ArrayList;

public class SourceEntry {
    public Object uid;
    public int windowOffset;
    public final ArrayList periodIds = new ArrayList();
}
