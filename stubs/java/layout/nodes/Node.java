// Stand-in for a layout node.
package layout.nodes;

public interface Node {
}
