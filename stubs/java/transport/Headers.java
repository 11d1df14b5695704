// Stand-in for gRPC Metadata: a request's headers.
package transport;

public class Headers {
}
