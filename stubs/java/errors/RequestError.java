// Stand-in for Fast Android Networking's ANError: a failed request, with the HTTP status (0 when none came) and the error body.
package errors;

public class RequestError extends Exception {
    public final int errorCode;
    public final String errorBody;

    public RequestError(int errorCode, String errorBody, Throwable cause) {
        super(cause != null ? cause.toString() : "HTTP " + errorCode, cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }
}
