// Stand-in for a gRPC stream/transport pair: the transport is told when the stream is ready.
package instanceid;

public class StreamCoordinator {
    public Object stream;
    public StreamTransport transport;
}
