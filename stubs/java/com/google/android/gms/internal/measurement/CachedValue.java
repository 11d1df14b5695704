// Stand-in for a measurement cached flag value: its state and status.
package com.google.android.gms.internal.measurement;

public class CachedValue {
    public boolean a;
    public Object status;
}
