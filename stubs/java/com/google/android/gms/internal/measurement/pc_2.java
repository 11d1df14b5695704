// Stand-in for a measurement flag registry entry: its flag.
package com.google.android.gms.internal.measurement;

public class pc_2 {
    public wc_2 a;
}
