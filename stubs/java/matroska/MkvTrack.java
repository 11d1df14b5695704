// Stand-in for ExoPlayer MatroskaExtractor.Track: one track's header values.
package matroska;

import extractor.KeyInfo;
import extractor.SampleSink;

public class MkvTrack {
    public String codecId;
    public SampleSink output;
    public int number;
    public int type;
    public int width;
    public int height;
    public int displayWidth;
    public int displayHeight;
    public int displayUnit;
    public int channelCount;
    public int audioBitDepth;
    public int blockAddIdType;
    public int maxBlockAdditionId;
    public int defaultSampleDurationNs;
    public int stereoMode;
    public int projectionType;
    public int colorSpace;
    public int colorTransfer;
    public int colorRange;
    public int maxContentLuminance;
    public int maxFrameAverageLuminance;
    public boolean hasColorInfo;
    public boolean flagDefault;
    public boolean flagForced;
    public long codecDelayNs;
    public long seekPreRollNs;
    public byte[] codecPrivate;
    public byte[] projectionData;
    public byte[] sampleStrippedBytes;
    public byte[] dolbyVisionConfigBytes;
    public KeyInfo cryptoData;
}
