// Stand-in for the playback stats listener: running totals and the last settings and data type seen.
package analytics;

import player.PlaybackSettings;

public class PlaybackStatsCollector {
    public int dataType;
    public PlaybackSettings playbackSettings;
    public long droppedFrameTotal;
    public long skippedFrameTotal;
}
