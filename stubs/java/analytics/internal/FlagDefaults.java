// Stand-in for the measurement flag registry: the list of declared flags.
package analytics.internal;

import java.util.ArrayList;
import java.util.List;

public final class FlagDefaults {
    public static final List flags = new ArrayList();
}
