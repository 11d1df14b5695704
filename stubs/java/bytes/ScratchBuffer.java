// Stand-in for ExoPlayer ParsableByteArray: a byte array with a read position and a limit.
package bytes;

public class ScratchBuffer {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long readUnsignedInt() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 8 | data[position++] & 0xff;
        }
        return value;
    }
}
