// Stand-in for ExoPlayer CuesWithTiming: cues with their start time and a duration.
package content;

import collect.ReadOnlyList;

public class TimedContent {
    public final long startTimeUs;
    public final ReadOnlyList cues;
    public final long durationUs;

    public TimedContent(long startTimeUs, ReadOnlyList cues, long durationUs) {
        this.startTimeUs = startTimeUs;
        this.cues = cues;
        this.durationUs = durationUs;
    }
}
