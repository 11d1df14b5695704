// Stand-in for a measurement cached flag value: its state and status.
package com.google.android.gms.internal.measurement;

public class od_2 {
    public boolean a;
    public Object e;
}
