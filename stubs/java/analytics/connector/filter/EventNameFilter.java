// Stand-in for an analytics event filter: the event names it lets through.
package analytics.connector.filter;

import java.util.HashSet;

public class EventNameFilter {
    public final HashSet eventNames = new HashSet();
}
