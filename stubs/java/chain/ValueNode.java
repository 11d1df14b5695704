// Stand-in for Guava ToStringHelper's value holder: one value in a linked list.
package chain;

public class ValueNode {
    public ValueNode next;
    public Object value;

    public ValueNode(int kind) {
    }
}
