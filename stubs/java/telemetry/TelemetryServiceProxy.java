// Stand-in for Play services' telemetry service proxy: its binder and interface token.
package telemetry;

import android.os.IBinder;

public class TelemetryServiceProxy {
    public IBinder remote;
    public String descriptor;
}
