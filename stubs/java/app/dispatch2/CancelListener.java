// Stand-in for Play services tasks' OnCanceledListener: told when a task is cancelled.
package app.dispatch2;

public interface CancelListener {
    void onCanceled();
}
