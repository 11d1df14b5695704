// Stand-in for RxJava DisposableHelper: setting and replacing a held disposable.
package rxinternal;

import disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableSlots {
    public static boolean setOnce(AtomicReference<Disposable> slot, Disposable disposable) {
        return slot.compareAndSet(null, disposable);
    }

    public static void replace(AtomicReference<Disposable> slot, Disposable disposable) {
        slot.set(disposable);
    }
}
