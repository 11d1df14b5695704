// Stand-in for the barcode scanner's session state: the status the app reads before a scan result.
package scan;

public final class ScanSession {
    public static int status;
}
