// Stand-in for an analytics connector listener handle: the event names it is told about.
package analytics.connector;

import java.util.Set;

public interface ListenerHandle {
    void updateAllowedKeys(Set names);
}
