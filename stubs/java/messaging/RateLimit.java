// Stand-in for an in-app messaging rate limit.
package messaging;

public class RateLimit {
}
