// Stand-in for an Rx disposable.
package disposables;

public interface DisposableHandle {
    void dispose();
}
