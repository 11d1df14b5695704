// Stand-in for the barcode scanner's intent result: what a scan returned.
package widget;

import android.content.Intent;

public final class ScanResult {
    public final String contents;

    public ScanResult(String contents, String formatName, byte[] rawBytes, Integer orientation, String errorCorrectionLevel, String imagePath, Intent originalIntent) {
        this.contents = contents;
    }
}
