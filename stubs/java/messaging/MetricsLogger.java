// Stand-in for the in-app messaging metrics logger.
package messaging;

public class MetricsLogger {
}
