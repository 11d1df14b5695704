// Stand-in for the analytics connector's allowed event names.
package analytics.connector.filter;

import com.google.common.collect.ImmutableSet;

public final class EventNames {
    public static final ImmutableSet allowed = ImmutableSet.of();
}
