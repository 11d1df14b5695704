// Stand-in for gRPC's client stream: its method, state and GET flag.
package client;

public class ClientStream {
    public MethodDescriptor method;
    public ClientStreamState state;
    public boolean useGet;
}
