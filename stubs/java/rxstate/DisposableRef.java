// Stand-in for RxJava's atomic disposable reference.
package rxstate;

import disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public class DisposableRef extends AtomicReference<Disposable> {
}
