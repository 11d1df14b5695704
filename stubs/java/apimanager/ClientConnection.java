// Stand-in for Play services' GoogleApiManager client connection.
package apimanager;

import common.ConnectionStatus;

public class ClientConnection {
    public void handleConnectionFailure(ConnectionStatus status, Exception e) {
    }
}
