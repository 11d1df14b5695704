// Stand-in for the measurement flag-change listener: its callback and observer list holder.
package com.google.android.gms.internal.measurement;

public class FlagChangeListener {
    public Object callback;
    public Object observerRegistry;
}
