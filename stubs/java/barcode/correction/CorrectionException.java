// Stand-in for the Reed-Solomon decoding failure.
package barcode.correction;

public class CorrectionException extends Exception {
    public CorrectionException(String message) {
        super(message);
    }
}
