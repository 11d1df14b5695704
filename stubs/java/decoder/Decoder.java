// Stand-in for ExoPlayer Decoder: input buffers in, output buffers out.
package decoder;

public interface Decoder {
    void release();

    void setStartTime(long timeUs);

    void queueInput(Object input);

    Object dequeueOutput();

    Object dequeueInput();

    void flush();
}
