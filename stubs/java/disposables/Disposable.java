// Stand-in for RxJava Disposable.
package disposables;

public interface Disposable {
    void dispose();
}
