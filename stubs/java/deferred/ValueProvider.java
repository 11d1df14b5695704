// Stand-in for a provider of one value.
package deferred;

public interface ValueProvider {
    Object get();
}
