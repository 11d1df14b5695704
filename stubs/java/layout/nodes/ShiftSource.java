// Stand-in for a source of a shift amount.
package layout.nodes;

public interface ShiftSource {
    int amount();
}
