// Stand-in for RxJava Disposable.
package disposable;

public interface Disposable {
}
