// Stand-in for Play services tasks' TaskCompletionSource: holds the result it is given.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    public T result;

    /**
     * Overwrites any earlier result; Play services throws if already set.
     */
    public void setResult(T value) {
        result = value;
    }
}
