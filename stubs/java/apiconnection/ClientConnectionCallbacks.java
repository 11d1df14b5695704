// Stand-in for Play services' GoogleApiManager connection callbacks: the client, its key and the stored account access.
package apiconnection;

import common.ConnectionStatus;

public class ClientConnectionCallbacks {
    public Object client;
    public Object manager;
    public Object apiKey;
    public boolean serviceReady;
    public Object accountAccessor;
    public Object scopes;

    public void onConnectionFailed(ConnectionStatus status) {
    }
}
