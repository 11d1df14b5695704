// Stand-in for ExoPlayer CuesWithTiming: cues with their start time and a duration.
package content;

import com.google.common.collect.ImmutableList;

public class TimedContent {
    public final long startTimeUs;
    public final ImmutableList cues;
    public final long durationUs;

    public TimedContent(long startTimeUs, ImmutableList cues, long durationUs) {
        this.startTimeUs = startTimeUs;
        this.cues = cues;
        this.durationUs = durationUs;
    }
}
