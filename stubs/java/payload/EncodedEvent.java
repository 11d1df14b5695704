// Stand-in for an encoded event payload and its optional code.
package payload;

public final class EncodedEvent {
    public final byte[] bytes;
    public final Object code;

    public EncodedEvent(byte[] bytes, Object code) {
        this.bytes = bytes;
        this.code = code;
    }
}
