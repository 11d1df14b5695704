// Stand-in for the handler subscribing to analytics events once available.
package analytics.deferred;

public interface ProviderHandler {
    void subscribe(DeferredSource source);
}
