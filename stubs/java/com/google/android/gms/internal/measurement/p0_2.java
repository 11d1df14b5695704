// Stand-in for a measurement protobuf constant holder.
package com.google.android.gms.internal.measurement;

public class p0_2 {
    public static int a;
}
