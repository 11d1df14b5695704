// Stand-in for the in-app messaging contextual triggers: tells its listener the event names to watch.
package messaging;

import java.util.Set;

public class ContextualTriggers {
    public Listener listener;

    public interface Listener {
        void updateTriggers(Set eventNames);
    }
}
