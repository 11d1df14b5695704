// Stand-in for Play services' telemetry service proxy: its binder and interface token.
package r6;

import android.os.IBinder;

public class a_2 {
    public IBinder c;
    public String d;
}
