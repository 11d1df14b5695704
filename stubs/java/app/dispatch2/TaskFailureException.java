// Stand-in for Play services RuntimeExecutionException: wraps the failure of a task whose result was read.
package app.dispatch2;

public class TaskFailureException extends RuntimeException {
    public TaskFailureException(Throwable cause) {
        super(cause);
    }
}
