// Stand-in for Glide's data rewinder factories, registered in the registry.
package rewind;

public class RewinderFactory {
    public RewinderFactory(int kind) {
    }
}
