// Stand-in for ZXing Android Embedded's IntentResult: what a scan returned.
package com.google.zxing.integration.android;

import android.content.Intent;

public final class IntentResult {
    public final String contents;

    /**
     * Only contents is kept, unlike ZXing's IntentResult, which keeps every argument.
     */
    public IntentResult(String contents, String formatName, byte[] rawBytes, Integer orientation, String errorCorrectionLevel, String imagePath, Intent originalIntent) {
        this.contents = contents;
    }
}
