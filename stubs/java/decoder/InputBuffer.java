// Stand-in for ExoPlayer DecoderInputBuffer: data, time and flags of one input.
package decoder;

import java.nio.ByteBuffer;

public class InputBuffer {
    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public void clear() {
        flags = 0;
        if (data != null) {
            data.clear();
        }
    }
}
