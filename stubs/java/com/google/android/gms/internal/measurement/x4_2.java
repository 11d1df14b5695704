// Stand-in for a measurement flag-set holder: t.s supplies the flag set y4_2.
package com.google.android.gms.internal.measurement;

public final class x4_2 {
    public static final x4_2 t = new x4_2();
    public final FlagSupplier s = new FlagSupplier(new y4_2());
}
