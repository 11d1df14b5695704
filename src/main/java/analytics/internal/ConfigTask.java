/*
 * Runs one of several lookups chosen by an integer kind fixed at construction, delivering the
 * outcome through a shared AtomicReference. Kinds 0 to 4 read one config value for the host's app
 * id while holding the reference's monitor, then call notify in a finally block, so a thread
 * waiting on that same object wakes even if the read throws. Kind 5 and every other kind instead
 * start and bind the host's task executor, obtain a pending request and submit a RegisterRequest
 * that is given the same reference. Every branch of run casts the holder's host to
 * MeasurementHost.
 */
package analytics.internal;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigTask implements Runnable {
    /**
     * Selects the branch of run: 0 reads a config value, 1 an int, 2 a long, 3 a double, 4 a flag,
     * 5 submits a request carrying session parameters, and anything else submits one carrying a
     * client type.
     */
    public final int kind;
    /**
     * Used both as the result slot and as the monitor that notify is sent on, so a caller waiting
     * for kinds 0 to 4 must wait on this exact object.
     */
    public final AtomicReference result;
    /**
     * Its host field must be a MeasurementHost, or the cast in run throws ClassCastException.
     */
    public final ClientHolder source;

    /**
     * Every branch stores the same two fields and rejects a null holder, so the kind value matters
     * only later in run.
     */
    public ConfigTask(ClientHolder clientHolder, AtomicReference atomicReference, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.result = atomicReference;
                Objects.requireNonNull(clientHolder);
                this.source = clientHolder;
                return;
            case 2:
                this.result = atomicReference;
                Objects.requireNonNull(clientHolder);
                this.source = clientHolder;
                return;
            case 3:
                this.result = atomicReference;
                Objects.requireNonNull(clientHolder);
                this.source = clientHolder;
                return;
            case 4:
                this.result = atomicReference;
                Objects.requireNonNull(clientHolder);
                this.source = clientHolder;
                return;
            default:
                this.result = atomicReference;
                Objects.requireNonNull(clientHolder);
                this.source = clientHolder;
                return;
        }
    }

    /**
     * Same pattern as case 0 of run, but reads the double value key.
     */
    private final void readDoubleValue() {
        AtomicReference atomicReference2 = this.result;
        synchronized (atomicReference2) {
            try {
                MeasurementHost host = (MeasurementHost) this.source.host;
                atomicReference2.set(host.config.getDouble(host.getAppInfo().getAppId(), ConfigKeys.DOUBLE_VALUE_KEY));
            } finally {
                // In finally so a waiter is woken even when the host, app info or config lookup
                // throws; the reference then keeps whatever it held before.
                this.result.notify();
            }
        }
    }

    private final void readFlagValue() {
        AtomicReference atomicReference2 = this.result;
        synchronized (atomicReference2) {
            try {
                MeasurementHost host = (MeasurementHost) this.source.host;
                atomicReference2.set(host.config.getFlag(host.getAppInfo().getAppId(), ConfigKeys.FLAG_VALUE_KEY));
            } finally {
                this.result.notify();
            }
        }
    }

    private final void readIntValue() {
        AtomicReference atomicReference2 = this.result;
        synchronized (atomicReference2) {
            try {
                MeasurementHost host = (MeasurementHost) this.source.host;
                atomicReference2.set(host.config.getInt(host.getAppInfo().getAppId(), ConfigKeys.INT_VALUE_KEY));
            } finally {
                this.result.notify();
            }
        }
    }

    private final void readLongValue() {
        AtomicReference atomicReference2 = this.result;
        synchronized (atomicReference2) {
            try {
                MeasurementHost host = (MeasurementHost) this.source.host;
                atomicReference2.set(host.config.getLong(host.getAppInfo().getAppId(), ConfigKeys.LONG_VALUE_KEY));
            } finally {
                this.result.notify();
            }
        }
    }

    @Override
    public final void run() {
        RegisterRequest registerRequest;
        switch (this.kind) {
            case 0:
                AtomicReference atomicReference = this.result;
                synchronized (atomicReference) {
                    try {
                        MeasurementHost host = (MeasurementHost) this.source.host;
                        atomicReference.set(host.config.getConfigValue(host.getAppInfo().getAppId(), ConfigKeys.CONFIG_VALUE_KEY));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case 1:
                readIntValue();
                return;
            case 2:
                readLongValue();
                return;
            case 3:
                readDoubleValue();
                return;
            case 4:
                readFlagValue();
                return;
            case 5:
                // Session data must exist; its parameters are copied into a Bundle that travels
                // with the request.
                SessionData sessionData = ((MeasurementHost) this.source.host).sessionData;
                MeasurementHost.requireSession(sessionData);
                Bundle bundle = sessionData.sessionParams.toBundle();
                TaskExecutor taskExecutor = ((MeasurementHost) this.source.host).getTaskExecutor();
                AtomicReference atomicReference2 = this.result;
                // The executor is started and bound before a request is obtained and submitted;
                // the default branch keeps the same order.
                taskExecutor.ensureStarted();
                taskExecutor.ensureBound();
                PendingRequest obtainRequest = taskExecutor.obtainRequest(false);
                registerRequest = new RegisterRequest(taskExecutor, atomicReference2, obtainRequest, bundle, 6);
                taskExecutor.submit(registerRequest);
                return;
            default:
                // Any kind other than 0 to 5 lands here, and the request carries the SGTM client
                // type instead of a bundle.
                TaskExecutor taskExecutor2 = ((MeasurementHost) this.source.host).getTaskExecutor();
                ClientType clientType = ClientType.of(ClientKind.SGTM_CLIENT);
                AtomicReference atomicReference3 = this.result;
                taskExecutor2.ensureStarted();
                taskExecutor2.ensureBound();
                PendingRequest obtainRequest2 = taskExecutor2.obtainRequest(false);
                registerRequest = new RegisterRequest(taskExecutor2, atomicReference3, obtainRequest2, clientType);
                taskExecutor2.submit(registerRequest);
                return;
        }
    }

    /**
     * Unlike the three-argument constructor, this one skips the null check and ignores the
     * boolean, so a null holder fails only when run dereferences source.
     */
    public ConfigTask(ClientHolder clientHolder, AtomicReference atomicReference, int i, boolean z) {
        this.kind = i;
        this.source = clientHolder;
        this.result = atomicReference;
    }
}
