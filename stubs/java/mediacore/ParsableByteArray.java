// Stand-in for ExoPlayer ParsableByteArray: a byte array with a read position and a limit; reads bytes, big- and little-endian ints and strings from the position.
package mediacore;

import java.nio.charset.Charset;

public class ParsableByteArray {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public ParsableByteArray() {
    }

    public ParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        position = 0;
    }

    /**
     * Accepts any value, unlike ExoPlayer, which rejects a position below zero or past the limit.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public long readUnsignedInt() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 8 | data[position++] & 0xff;
        }
        return value;
    }

    public long readLittleEndianUnsignedInt() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (long) readUnsignedByte() << (8 * i);
        }
        return value;
    }

    public String readString(int length, Charset charset) {
        String s = new String(data, position, length, charset);
        position += length;
        return s;
    }
}
