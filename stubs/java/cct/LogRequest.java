// Stand-in for a batched log request body.
package cct;

public class LogRequest {
}
