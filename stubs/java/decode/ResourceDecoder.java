// Stand-in for Glide's ResourceDecoder: what the registry's bitmap decoders are.
package decode;

public interface ResourceDecoder {
}
