// Stand-in for Play services' task: holds a result or an exception and the listeners queued on it.
package com.google.android.gms.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class TaskImpl {
    public final ArrayDeque<Object> listenerQueue = new ArrayDeque<>();
    private Object result;
    private Exception exception;

    public Object getResult() {
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    public void setResult(Object value) {
        result = value;
    }

    public void setException(Exception e) {
        exception = e;
    }

    public void addSuccessListener(Executor executor, ContinuationListener listener) {
        listenerQueue.add(listener);
    }

    public void addFailureListener(Executor executor, ContinuationListener listener) {
        listenerQueue.add(listener);
    }

    /**
     * Empty: queued listeners never run, unlike Play services, which calls them on completion.
     */
    public void flushListeners() {
    }
}
