// Stand-in for the in-app messaging impression store.
package messaging;

public class ImpressionTracker {
}
