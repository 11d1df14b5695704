// Stand-in for the deferred-provider callback: called once the provider is available.
package deferred;

public interface DeferredCallback {
    void handle(ValueProvider provider);
}
