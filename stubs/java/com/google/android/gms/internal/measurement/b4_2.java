// Stand-in for a measurement flag-set holder: t.s supplies the flag set d4_2.
package com.google.android.gms.internal.measurement;

public final class b4_2 {
    public static final b4_2 t = new b4_2();
    public final FlagSupplier s = new FlagSupplier(new d4_2());
}
