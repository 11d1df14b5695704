// Stand-in for a cancellation callback.
package cancellation;

public interface CancelListener {
    void onCancel();
}
