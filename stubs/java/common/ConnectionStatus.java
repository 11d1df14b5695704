// Stand-in for Play services' ConnectionResult: an error code (0 is success).
package common;

import android.app.PendingIntent;

public class ConnectionStatus {
    public final int errorCode;

    public ConnectionStatus(int errorCode, PendingIntent resolution, String message) {
        this.errorCode = errorCode;
    }
}
