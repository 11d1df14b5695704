// Stand-in for Play services tasks' SuccessContinuation: turns a task's result into the next task.
package com.google.android.gms.tasks;

public interface SuccessContinuation {
    TaskImpl then(Object result) throws Exception;
}
