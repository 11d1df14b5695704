// Stand-in for RxJava SequentialDisposable: one replaceable disposable.
package rxstate;

import disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Unlike RxJava's SequentialDisposable, this is not a Disposable and has no update, replace or
 * dispose.
 */
public class DisposableCell extends AtomicReference<Disposable> {
}
