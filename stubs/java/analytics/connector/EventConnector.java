// Stand-in for the analytics connector: registers a listener and hands back its handle.
package analytics.connector;

public interface EventConnector {
    ListenerHandle registerListener(Object listener);
}
