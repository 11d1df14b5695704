// Stand-in for ZXing's CaptureActivity: the camera scanner is a device, so this activity shows nothing and returns no result.
package com.journeyapps.barcodescanner;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
