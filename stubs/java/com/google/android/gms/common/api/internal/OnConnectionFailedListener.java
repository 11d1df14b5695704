// Stand-in for Play services' OnConnectionFailedListener (api.internal): told of a failed connection.
package com.google.android.gms.common.api.internal;

import common.ConnectionStatus;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionStatus result);
}
