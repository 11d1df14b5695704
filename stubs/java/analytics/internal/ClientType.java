// Stand-in for the measurement client type sent with a registration.
package analytics.internal;

public final class ClientType {
    public final ClientKind kind;

    public ClientType(ClientKind kind) {
        this.kind = kind;
    }

    public static ClientType of(ClientKind kind) {
        return new ClientType(kind);
    }
}
