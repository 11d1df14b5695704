// Stand-in for the DASH UTC timing load callback: its media source and the resolved time.
package dash;

public class UtcTimingCallback {
    public DashSource mediaSource;
    public boolean resolved;

    public void onTimeResolved() {
        resolved = true;
    }
}
