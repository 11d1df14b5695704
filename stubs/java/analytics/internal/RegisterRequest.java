// Stand-in for a measurement service request whose answer is put into result, waking its waiter.
package analytics.internal;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class RegisterRequest implements Runnable {
    public final TaskExecutor executor;
    public final AtomicReference result;
    public final PendingRequest request;
    public final Object payload;

    public RegisterRequest(TaskExecutor executor, AtomicReference result, PendingRequest request, ClientType clientType) {
        this.executor = executor;
        this.result = result;
        this.request = request;
        this.payload = clientType;
    }

    public RegisterRequest(TaskExecutor executor, AtomicReference result, PendingRequest request, Bundle params, int kind) {
        this.executor = executor;
        this.result = result;
        this.request = request;
        this.payload = params;
    }

    @Override
    public void run() {
        synchronized (result) {
            result.set(payload);
            result.notify();
        }
    }
}
