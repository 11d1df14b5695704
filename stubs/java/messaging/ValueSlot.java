// Stand-in for a slot a deferred value is put into once provided.
package messaging;

public class ValueSlot {
    public Object value;
}
