// Stand-in for the RTSP period's reference to its session client.
package rtsp;

public class ClientRef {
    public Object client;
}
