// Stand-in for ExoPlayer VarintReader: reads an EBML variable-length integer and remembers its length.
package matroska;

import extractor.ExtractorInput;

public class VarintReader {
    public int lastLength;

    /**
     * allowEndOfInput is ignored, unlike ExoPlayer, which returns C.RESULT_END_OF_INPUT when input
     * ends before the first byte.
     */
    public long readUnsignedVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) {
        byte[] scratch = new byte[8];
        input.readFully(scratch, 0, 1);
        int length = Integer.numberOfLeadingZeros(scratch[0] & 0xff) - 23;
        if (length > maximumAllowedLength) {
            return -2;
        }
        input.readFully(scratch, 1, length - 1);
        long value = removeLengthMask ? scratch[0] & 0xff & ~(0x100 >> length) : scratch[0] & 0xff;
        for (int i = 1; i < length; i++) {
            value = value << 8 | scratch[i] & 0xff;
        }
        lastLength = length;
        return value;
    }
}
