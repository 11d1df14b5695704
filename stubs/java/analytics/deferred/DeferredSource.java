// Stand-in for the deferred analytics events source a handler subscribes to.
package analytics.deferred;

public interface DeferredSource {
}
