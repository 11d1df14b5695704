// Stand-in for a measurement flag-set holder: t.s supplies the flag set j4_2.
package com.google.android.gms.internal.measurement;

public final class i4_2 {
    public static final i4_2 t = new i4_2();
    public final FlagSupplier s = new FlagSupplier(new j4_2());
}
