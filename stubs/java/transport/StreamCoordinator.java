// Stand-in for a gRPC stream/transport pair: the transport is told when the stream is ready.
package transport;

public class StreamCoordinator {
    public Object stream;
    public StreamTransport transport;
}
