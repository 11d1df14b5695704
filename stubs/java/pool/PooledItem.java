// Stand-in for a pooled item holding two references.
package pool;

public class PooledItem {
    public Object primary;
    public Object secondary;
}
