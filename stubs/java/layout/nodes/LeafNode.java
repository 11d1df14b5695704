// Stand-in for a layout node with no children.
package layout.nodes;

public class LeafNode implements Node {
}
