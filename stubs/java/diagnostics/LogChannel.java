// Stand-in for a measurement log channel: writes messages and their arguments at one priority.
package diagnostics;

import android.util.Log;

public class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void log(String message, Object arg) {
        logWithArg(message, arg);
    }

    public void log(int code, Throwable error, String message) {
        logWithTwoArgs(code, error, message);
    }

    public void logValue(String message, long value) {
        logWithArg(message, value);
    }

    public void logValidation(String message, String first, String second, String third) {
        logWithThreeArgs(message, first, second, third);
    }

    public void logWithArg(String message, Object arg) {
        log(message + ": " + arg);
    }

    public void logWithTwoArgs(Object first, Object second, String message) {
        log(message + ": " + first + ", " + second);
    }

    public void logWithThreeArgs(String message, Object first, Object second, Object third) {
        log(message + ": " + first + ", " + second + ", " + third);
    }
}
