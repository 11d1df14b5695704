// Stand-in for Firebase Deferred: hands its value to a callback once available.
package deferred;

public interface Deferred {
    void whenAvailable(DeferredCallback callback);
}
