// Stand-in for the DASH media source: told when resolving the server time offset failed.
package dash;

public class DashSource {
    public boolean timeOffsetFailed;

    public void handleTimeOffsetError(boolean failed) {
        timeOffsetFailed = failed;
    }
}
