// Stand-in for Play services' ResolveAccountResponse: the account binder and its status.
package accounts;

import android.os.IBinder;

import common.ConnectionStatus;

public class ResolveAccountResponse {
    public IBinder binder;
    public ConnectionStatus status;
}
