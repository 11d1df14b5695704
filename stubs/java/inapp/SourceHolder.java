// Stand-in for the in-app messaging holder of its deferred source; the source's value lands in it.
package inapp;

import async.TaskSource;

import messaging.ValueSlot;

public class SourceHolder extends ValueSlot {
    public TaskSource source;
}
