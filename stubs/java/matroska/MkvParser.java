// Stand-in for ExoPlayer MatroskaExtractor: the parse state the element handlers read and write.
package matroska;

import android.util.SparseArray;

import mediacore.ParsableByteArray;

import extractor.ExtractorInput;

import java.util.ArrayList;
import java.util.Arrays;

import parsing.ParserException;

public class MkvParser {
    public final SparseArray tracks = new SparseArray();
    public final VarintReader varintReader = new VarintReader();
    public final ParsableByteArray scratch = new ParsableByteArray();
    public final ParsableByteArray seekEntryIdBytes = new ParsableByteArray();
    public final ParsableByteArray supplementalData = new ParsableByteArray();
    public MkvTrack track;
    public ArrayList<Long> cueTimesUs;
    public ArrayList<Long> cueClusterPositions;
    public boolean cueClusterSeen;
    public long timecodeScale = 1000000;
    public long segmentContentPosition;
    public long seekEntryPosition;
    public int seekEntryId;
    public long clusterTimecodeUs;
    public long discardPadding;
    public int blockState;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockSampleCount;
    public int blockSampleIndex;
    public int[] blockSampleSizes;
    public int blockFlags;
    public int blockAdditionalId;
    public long blockTimeUs;
    public long blockDurationUs;
    public boolean blockHasReferenceBlock;

    public void assertInTrack(int id) throws ParserException {
        if (track == null) {
            throw ParserException.forMalformedContainer("Element " + id + " must be in a TrackEntry", null);
        }
    }

    public void assertInCues(int id) throws ParserException {
        if (cueTimesUs == null || cueClusterPositions == null) {
            throw ParserException.forMalformedContainer("Element " + id + " must be in a Cues", null);
        }
    }

    /**
     * Multiplies before dividing, so a large timecode can overflow long, unlike ExoPlayer, which
     * scales through Util.scaleLargeTimestamp.
     */
    public long scaleTimecode(long timecode) {
        return timecode * timecodeScale / 1000;
    }

    public void readScratch(ExtractorInput input, int length) {
        if (scratch.limit >= length) {
            return;
        }
        if (scratch.data.length < length) {
            scratch.data = Arrays.copyOf(scratch.data, Math.max(scratch.data.length * 2, length));
        }
        input.readFully(scratch.data, scratch.limit, length - scratch.limit);
        scratch.limit = length;
    }

    /**
     * Only skips the sample bytes and returns their size, unlike ExoPlayer, which writes them to
     * the track's output.
     */
    public int writeSampleData(ExtractorInput input, MkvTrack track, int size, boolean isBlockGroup) {
        input.skipFully(size);
        return size;
    }

    /**
     * Empty here; in ExoPlayer this commits the finished sample's metadata to the track output.
     */
    public void commitSampleToOutput(MkvTrack track, long timeUs, int flags, int size, int offset) {
    }
}
