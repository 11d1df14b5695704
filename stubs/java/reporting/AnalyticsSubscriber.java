// Stand-in for the crash reporting analytics subscriber: the connector and its listener handle.
package reporting;

import analytics.connector.EventConnector;
import analytics.connector.ListenerHandle;

public class AnalyticsSubscriber {
    public EventConnector connector;
    public ListenerHandle handle;
}
