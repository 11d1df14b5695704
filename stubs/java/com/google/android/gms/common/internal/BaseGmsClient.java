// Stand-in for Play services BaseGmsClient: connects with an account accessor and scopes; its failure listener, and its two callback interfaces.
package com.google.android.gms.common.internal;

import common.ConnectionStatus;

public class BaseGmsClient {
    public BaseOnConnectionFailedListener connectionFailedListener;

    public Object getScopes() {
        return null;
    }

    public void getRemoteService(Object accessor, Object scopes) {
    }

    // Play services' OnConnectionFailedListener of a BaseGmsClient.
    public interface BaseOnConnectionFailedListener {
        void onConnectionFailed(ConnectionStatus result);
    }

    // BaseGmsClient's connection-result callback.
    public interface ConnectionProgressReportCallbacks {
        void onReportServiceBinding(ConnectionStatus result);
    }
}
