// Stand-in for a measurement flag-set holder: t.s supplies the flag set p4_2.
package com.google.android.gms.internal.measurement;

public final class o4_2 {
    public static final o4_2 t = new o4_2();
    public final FlagSupplier s = new FlagSupplier(new p4_2());
}
