// Stand-in for Play services' RemoteCall: run with a client and a completion source.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    void accept(Object client, Object completion);
}
