// Stand-in for Play services' IAccountAccessor proxy over a remote binder.
package accounts;

import android.os.IBinder;

public class AccessorProxy implements AccountAccessor {
    public AccessorProxy(IBinder remote, String descriptor, int kind) {
    }
}
