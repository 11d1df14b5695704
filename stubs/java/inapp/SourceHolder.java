// Stand-in for the in-app messaging holder of its deferred source; the source's value lands in it.
package inapp;

import deferred.Deferred;

import messaging.ValueSlot;

public class SourceHolder extends ValueSlot {
    public Deferred source;
}
