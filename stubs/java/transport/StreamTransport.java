// Stand-in for a gRPC transport's readiness listener.
package transport;

public interface StreamTransport {
    void notifyReady(Object stream, boolean ready);
}
