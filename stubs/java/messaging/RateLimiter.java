// Stand-in for the in-app messaging rate limiter.
package messaging;

public class RateLimiter {
}
