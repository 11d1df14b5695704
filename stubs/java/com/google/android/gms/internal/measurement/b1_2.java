// Stand-in for the measurement protobuf's extension registry.
package com.google.android.gms.internal.measurement;

public class b1_2 {
    public static final b1_2 a = new b1_2();
    public static final b1_2 b = a;
}
