// Stand-in for a measurement flag: its cached value, state and the shared flag registry.
package com.google.android.gms.internal.measurement;

public class CachedFlag {
    public static ObjectHolder registry;
    public CachedValue cachedValue;
    public boolean e;
    public ObjectHolder clearCount;
    public ld callback;
}
