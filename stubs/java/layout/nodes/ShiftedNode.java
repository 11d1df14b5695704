// Stand-in for a layout node shifted by an amount.
package layout.nodes;

public class ShiftedNode implements Node {
    public final int shift;
    public final Node node;

    public ShiftedNode(int shift, Node node) {
        this.shift = shift;
        this.node = node;
    }
}
