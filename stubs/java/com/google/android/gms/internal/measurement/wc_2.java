// Stand-in for a measurement flag: its cached value, state and the shared flag registry.
package com.google.android.gms.internal.measurement;

public class wc_2 {
    public static s5_2 i;
    public od_2 a;
    public boolean e;
    public s5_2 g;
    public ld h;
}
