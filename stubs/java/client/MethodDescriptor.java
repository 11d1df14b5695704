// Stand-in for gRPC MethodDescriptor: the method's full name.
package client;

public class MethodDescriptor {
    public String fullName;
}
