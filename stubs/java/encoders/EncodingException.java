// Stand-in for the data encoder failure.
package encoders;

public class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
