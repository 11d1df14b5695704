// Stand-in for ExoPlayer SubtitleOutputBuffer: flags and the decoded content with its timing.
package decoder;

import content.TimedContent;

public class OutputBuffer {
    public int flags;
    public long timeUs;
    public TimedContent content;
    public long subsampleOffsetUs;

    public void addFlag(int flag) {
        flags |= flag;
    }

    public void setContent(long timeUs, TimedContent content, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.content = content;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }
}
