// Stand-in for the barcode scanner's intent integrator: holds what the app puts in the scan intent.
package app.scan;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class ScanIntentBuilder {
    public final Activity activity;
    public final Map<String, Object> extras = new HashMap<>();
    public Class<?> captureActivity;
    public int requestCode = 49374;

    public ScanIntentBuilder(Activity activity) {
        this.activity = activity;
    }
}
