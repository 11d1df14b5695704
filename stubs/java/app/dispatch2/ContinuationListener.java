// Stand-in for Play services tasks' continuation listener: passes a continuation's outcome on to its result task.
package app.dispatch2;

import java.util.concurrent.Executor;

public class ContinuationListener implements CancelListener {
    public Object continuation;
    public Object resultTask;

    public ContinuationListener(Executor executor, CancelListener listener) {
    }

    public void onFailure(Exception e) {
        ((TaskImpl) resultTask).setException(e);
    }

    @Override
    public void onCanceled() {
    }
}
