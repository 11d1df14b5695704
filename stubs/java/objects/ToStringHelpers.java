// Stand-in for Guava MoreObjects.toStringHelper.
package objects;

import helpers.Callback;

public final class ToStringHelpers {
    public static Callback of(Object self) {
        return new Callback(self.getClass().getSimpleName());
    }
}
