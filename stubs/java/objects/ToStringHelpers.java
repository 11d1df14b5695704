// Stand-in for Guava MoreObjects.toStringHelper.
package objects;

public final class ToStringHelpers {
    public static ToStringHelper of(Object self) {
        return new ToStringHelper(self.getClass().getSimpleName());
    }
}
