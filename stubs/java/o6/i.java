// Stand-in for Play services' RemoteCall: run with a client and a completion source.
package o6;

public interface i {
    void accept(Object client, Object completion);
}
