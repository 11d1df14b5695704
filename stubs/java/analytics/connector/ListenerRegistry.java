// Stand-in for the analytics connector's listeners by origin.
package analytics.connector;

import java.util.concurrent.ConcurrentHashMap;

public class ListenerRegistry {
    public final ConcurrentHashMap listeners = new ConcurrentHashMap();
}
