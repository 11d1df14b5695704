// Stand-in for a measurement flag-set holder: a is its flag factory.
package com.google.android.gms.internal.measurement;

public final class h4_2 {
    public static final f3_2 a = new f3_2();
}
