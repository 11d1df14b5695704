// Stand-in for Guava ToStringHelper: "Name{value, ...}" from its linked values.
package objects;

import chain.ValueNode;

public class ToStringHelper {
    private final String name;
    private final ValueNode head = new ValueNode(0);
    public Object tail = head;

    public ToStringHelper(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (ValueNode n = head.next; n != null; n = n.next) {
            sb.append(n.value).append(n.next == null ? "" : ", ");
        }
        return sb.append('}').toString();
    }
}
