// Stand-in for a deferred provider: tells a callback when its value is available.
package deferred;

public interface DeferredProvider {
    void whenAvailable(DeferredCallback callback);
}
