// Stand-in for the measurement diagnostics logger: one channel per level.
package analytics.internal;

import android.util.Log;

import diagnostics.LogChannel;

public class DiagnosticsLogger {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel warningMonitor = new LogChannel(Log.WARN);
    public final LogChannel warningService = new LogChannel(Log.WARN);
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel errorMonitor = new LogChannel(Log.ERROR);
    public final LogChannel errorService = new LogChannel(Log.ERROR);
}
