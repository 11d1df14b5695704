// Stand-in for Play services tasks' continuation listener: passes a continuation's outcome on to its result task.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class ContinuationListener implements OnCanceledListener {
    public Object continuation;
    public Object resultTask;

    public ContinuationListener(Executor executor, OnCanceledListener listener) {
    }

    public void onFailure(Exception e) {
        ((TaskImpl) resultTask).setException(e);
    }

    @Override
    public void onCanceled() {
    }
}
