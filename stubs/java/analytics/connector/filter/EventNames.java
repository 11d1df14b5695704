// Stand-in for the analytics connector's allowed event names.
package analytics.connector.filter;

import collect.FrozenSet;

public final class EventNames {
    public static final FrozenSet allowed = new FrozenSet();
}
