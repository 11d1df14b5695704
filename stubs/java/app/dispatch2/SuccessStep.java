// Stand-in for Play services tasks' SuccessContinuation: turns a task's result into the next task.
package app.dispatch2;

public interface SuccessStep {
    TaskImpl then(Object result) throws Exception;
}
