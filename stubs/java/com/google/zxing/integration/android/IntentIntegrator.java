// Stand-in for ZXing Android Embedded's IntentIntegrator: holds what the app puts in the scan intent.
package com.google.zxing.integration.android;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class IntentIntegrator {
    public final Activity activity;
    public final Map<String, Object> extras = new HashMap<>();
    public Class<?> captureActivity;
    public int requestCode = 49374;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }
}
