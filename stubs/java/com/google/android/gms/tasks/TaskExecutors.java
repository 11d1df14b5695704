// Stand-in for Play services TaskExecutors: holds the executor that runs listeners on the calling thread.
package com.google.android.gms.tasks;

import executor.ImmediateExecutor;

public final class TaskExecutors {
    public static final ImmediateExecutor immediate = new ImmediateExecutor();
}
