// Stand-in for an operation that can be canceled.
package fragment;

public interface CancellableOperation {
    void cancel();
}
