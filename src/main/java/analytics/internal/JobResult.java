/*
 * Four job outcomes, each carrying a fixed integer code from 0 to 3.
 */
package analytics.internal;

public enum JobResult {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);
    
    public final int code;
    JobResult(int code) {
        this.code = code;
    }
}
