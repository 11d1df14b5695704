// Stand-in for a measurement flag registry entry: its flag.
package com.google.android.gms.internal.measurement;

public class FlagEntry {
    public CachedFlag flag;
}
