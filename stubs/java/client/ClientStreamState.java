// Stand-in for gRPC's client stream transport state: keeps the headers and path written to it.
package client;

import transport.Headers;

public class ClientStreamState {
    public final Object lock = new Object();
    public Headers headers;
    public String path;

    public static void writeHeaders(ClientStreamState state, Headers headers, String path) {
        state.headers = headers;
        state.path = path;
    }
}
