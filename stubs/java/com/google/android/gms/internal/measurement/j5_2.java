// Stand-in for the measurement flag-change listener: its callback and observer list holder.
package com.google.android.gms.internal.measurement;

public class j5_2 {
    public Object t;
    public Object u;
}
